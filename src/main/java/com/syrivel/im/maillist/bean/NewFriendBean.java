/*
 * Serializable holder for one entry of a friend list. Its ids mix types: uid is a String while id
 * and fuid are ints, so comparing them needs a conversion.
 */
package com.syrivel.im.maillist.bean;

import java.io.Serializable;

public class NewFriendBean implements Serializable {

    /**
     * Defaults to 0 when unset. The meaning of each value is decided by the code that reads it,
     * not here.
     */
    private int status;
    private String nick;
    private String account;
    private String uid;
    private String mobile;
    private int id;
    private String head;
    /**
     * Unlike uid, this is an int, so it reads as 0 rather than null when absent.
     */
    private int fuid;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getFuid() {
        return fuid;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }
}
