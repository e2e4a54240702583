/*
 * Serializable holder for one entry with a user type, uid, avatar and nickname. All of them are
 * strings and default to null.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class AddGuabLiYuanBean implements Serializable {

    /**
     * A String, so values compare with equals. For example, "1" and " 1" differ.
     */
    private String user_type;
    private String uid;
    private String head;
    private String nick_name;

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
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

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
