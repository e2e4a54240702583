/*
 * Holds one entry of seven strings, fname, nick, account, pinyin, mobile, fuid and head, plus an
 * isxuanzhong flag, in a Serializable object whose accessors are not checked.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class XuanZheMingPiaBean implements Serializable {

    private String fname;
    private String nick;
    private String account;
    private String pinyin;
    private String mobile;
    /**
     * fuid is a String here, whereas VerifFriendBean stores fuid as an int, so moving a value
     * between the two beans needs a conversion.
     */
    private String fuid;
    private String head;
    /**
     * isxuanzhong reads false until setIsxuanzhong(true) is called, and no method here changes it
     * on its own.
     */
    private boolean isxuanzhong;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFuid() {
        return fuid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public boolean isIsxuanzhong() {
        return isxuanzhong;
    }

    public void setIsxuanzhong(boolean isxuanzhong) {
        this.isxuanzhong = isxuanzhong;
    }
}
