/*
 * Holds one member row: uid as an int, nick_name, user_type and head as strings, and an
 * isxuanzhong flag. It is Serializable, and its accessors do no checks.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class ShangJingGuanLiSheZhiBean implements Serializable {

    private int uid;
    private String nick_name;
    private String user_type;
    /**
     * isxuanzhong starts false, and its getter is named isIsxuanzhong, which JavaBeans
     * introspection reads as a boolean property called isxuanzhong.
     */
    private boolean isxuanzhong;
    private String head;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public boolean isIsxuanzhong() {
        return isxuanzhong;
    }

    public void setIsxuanzhong(boolean isxuanzhong) {
        this.isxuanzhong = isxuanzhong;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
