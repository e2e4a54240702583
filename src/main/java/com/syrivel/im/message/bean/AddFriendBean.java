/*
 * Serializable holder for a user found when adding a friend: an int uid, nick, account, avatar,
 * mobile and an int is_friend flag.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class AddFriendBean implements Serializable {

    /**
     * Stored as an int here, while other beans keep uid as a String. Converting between them with
     * Integer.parseInt fails on null or non-numeric text.
     */
    private int uid;
    private String nick;
    private String account;
    private String head_img;
    /**
     * Defaults to 0 when the field is absent, so a missing value reads the same as a stored 0.
     */
    private int is_friend;
    private String mobile;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
