/*
 * Serializable bean holding head, nick_name, take_time and uid, all strings read and written
 * unchanged. Each reads null until set.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class JinZhiLinHongBaoBean implements Serializable {

    private String head;
    private String nick_name;
    /**
     * take_time is text, so ordering by it as a time needs parsing. String comparison orders by
     * characters, not by values.
     */
    private String take_time;
    /**
     * uid is a String here, while the nested types of GroupBean hold uid as an int.
     */
    private String uid;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
