/*
 * Plain holder for a restricted account's nickname, account, reason, ban time and avatar. It does
 * not implement Serializable, so it cannot be passed as a Serializable extra.
 */
package com.syrivel.im.login.bean;

/**
 * 风控禁用的账号信息
 */
public class FengKongTiShiJingYonBean {
    private String nick;
    private String account;
    private String reason;
    /**
     * A long that defaults to 0 when never set. Its unit and epoch are not fixed by this class.
     */
    private long ban_time;
    private String head_img;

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getBan_time() {
        return ban_time;
    }

    public void setBan_time(long ban_time) {
        this.ban_time = ban_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
