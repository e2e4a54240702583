/*
 * Serializable bean holding nick_name, mute_time, head and uid, all strings, each stored and
 * returned as given.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class JingZhiFaYanBean implements Serializable {

    private String nick_name;
    private String mute_time;
    private String head;
    /**
     * uid is a String here but an int in GroupBean.UserBean. Moving a value between them needs
     * Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    private String uid;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMute_time() {
        return mute_time;
    }

    public void setMute_time(String mute_time) {
        this.mute_time = mute_time;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
