/*
 * Holds one entry: nick_name, pinyin and head as strings, uid as an int, and an isxuanzhong flag,
 * in a Serializable object whose accessors are not checked.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class ZhiDingRenYuanBean implements Serializable {

    private String nick_name;
    private String pinyin;
    /**
     * uid is an int here, so an unset entry reads 0; beans such as YiChuQunChengYuanBean hold uid
     * as a String instead.
     */
    private int uid;
    private String head;
    private boolean isxuanzhong;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public boolean isIsxuanzhong() {
        return isxuanzhong;
    }

    public void setIsxuanzhong(boolean isxuanzhong) {
        this.isxuanzhong = isxuanzhong;
    }
}
