/*
 * Holds ten fields about one user: fuid, is_friend and is_black_list as ints, and uid, nick,
 * fname, head, mobile, account and sex as strings. It is Serializable, and its accessors store and
 * return values with no checks or conversion.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class VerifFriendBean implements Serializable {

    /**
     * fuid is an int while uid is a String, so comparing the two ids needs a conversion; an unset
     * fuid reads 0.
     */
    private int fuid;
    private String nick;
    /**
     * is_friend and is_black_list are plain ints, not booleans, so callers test them against
     * numbers; both read 0 when unset.
     */
    private int is_friend;
    private String head;
    private String fname;
    private String mobile;
    private String account;
    private int is_black_list;
    private String sex;
    private String uid;

    public int getFuid() {
        return fuid;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getIs_black_list() {
        return is_black_list;
    }

    public void setIs_black_list(int is_black_list) {
        this.is_black_list = is_black_list;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
