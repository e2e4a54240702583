/*
 * Holds one row of six String fields, audit_status, uid, nick, mobile, head and create_time, in a
 * Serializable object whose accessors store and return values unchanged.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class ShenQingJinQunChengYuanLieBiaoBean implements Serializable {

    /**
     * audit_status is a string, not a number or an enum, so callers compare it as text, and
     * nothing here limits the values it can take.
     */
    private String audit_status;
    private String uid;
    private String nick;
    private String mobile;
    private String head;
    /**
     * create_time is also kept as raw text, and nothing here parses or checks it.
     */
    private String create_time;

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
