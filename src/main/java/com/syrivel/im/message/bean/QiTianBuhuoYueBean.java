/*
 * Serializable bean holding nick_name, head, last_time and uid, all strings, each read and written
 * unchanged. Unset fields read null.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class QiTianBuhuoYueBean implements Serializable {

    private String nick_name;
    private String head;
    /**
     * last_time is text, so sorting by it as a time needs parsing. Plain string order compares
     * characters, not values.
     */
    private String last_time;
    private String uid;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
