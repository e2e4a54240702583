/*
 * Serializable holder for one contact choice. Every field is a String, including fuid, so ids are
 * compared with equals rather than ==.
 */
package com.syrivel.im.message.activity;

import java.io.Serializable;

public class QunLiaoXuanZheMingPianbean implements Serializable {

    private String account;
    /**
     * Here fuid is a String, while NewFriendBean stores fuid as an int. Matching entries across
     * the two classes needs a conversion.
     */
    private String fuid;
    private String fname;
    private String nick;
    private String head;
    private String mobile;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFuid() {
        return fuid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
