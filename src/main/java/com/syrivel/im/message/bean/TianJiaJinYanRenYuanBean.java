/*
 * Holds one entry in which pinyin, nick_name, uid and head are strings, alongside an isxuanzhong
 * flag, in a Serializable object whose accessors are not checked.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class TianJiaJinYanRenYuanBean implements Serializable {

    private String pinyin;
    private String nick_name;
    /**
     * A new entry reads false from isIsxuanzhong until setIsxuanzhong(true) is called; nothing
     * else in the class changes the flag.
     */
    private boolean isxuanzhong;
    private String uid;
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

    public boolean isIsxuanzhong() {
        return isxuanzhong;
    }

    public void setIsxuanzhong(boolean isxuanzhong) {
        this.isxuanzhong = isxuanzhong;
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
