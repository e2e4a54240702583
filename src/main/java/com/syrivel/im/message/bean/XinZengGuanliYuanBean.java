/*
 * Holds one entry in which pinyin, nick_name, uid and head are strings, alongside an isxuanzhong
 * flag, in a Serializable object whose accessors do no checks.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class XinZengGuanliYuanBean implements Serializable {

    private String pinyin;
    /**
     * isxuanzhong starts false and changes only through setIsxuanzhong; its getter isIsxuanzhong
     * uses the same is-prefixed naming as the sibling beans.
     */
    private boolean isxuanzhong;
    private String nick_name;
    private String uid;
    private String head;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isIsxuanzhong() {
        return isxuanzhong;
    }

    public void setIsxuanzhong(boolean isxuanzhong) {
        this.isxuanzhong = isxuanzhong;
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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
