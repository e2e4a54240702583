/*
 * Holds one member entry with five String fields: pinyin, nick_name, uid, user_type and head. The
 * class is Serializable, and its accessors store and return values as given, with no checks.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class QunGuanLiQuanZhuanRangBean implements Serializable {

    private String pinyin;
    private String nick_name;
    /**
     * uid is a String here, while ShangJingGuanLiSheZhiBean keeps uid as an int, so comparing
     * entries across the two needs a conversion.
     */
    private String uid;
    private String user_type;
    private String head;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
