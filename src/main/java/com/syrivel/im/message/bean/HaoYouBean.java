/*
 * Serializable record mixing string and numeric ids with nick, head_img, mobile, account and
 * content strings, plus two int flags and two long values. Every accessor moves one field in or
 * out directly, so nothing keeps, for example, uid and touid consistent with each other.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class HaoYouBean implements Serializable {

    private String atype;
    /**
     * uid is a String while touid is an int. Comparing them needs
     * String.valueOf(touid).equals(uid) or a parse of uid, which throws NumberFormatException on
     * non-numeric text.
     */
    private String uid;
    private int touid;
    /**
     * add_id and addtime are longs. Casting either to int keeps only the low 32 bits once the
     * value passes 2147483647.
     */
    private long add_id;
    private String nick;
    /**
     * smsid is an int here but a String in DanLiaoMessageBean and DanLiaoFaSongZhiHouZijiHuidiao.
     */
    private int smsid;
    private String head_img;
    private String mobile;
    private String content;
    private int applyid;
    private String account;
    /**
     * isbeidianji and isjs_orfs are ints, not booleans. An unset value reads 0, and any int is
     * accepted.
     */
    private int isbeidianji;
    private int isjs_orfs;
    private long addtime;

    public String getAtype() {
        return atype;
    }

    public void setAtype(String atype) {
        this.atype = atype;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public long getAdd_id() {
        return add_id;
    }

    public void setAdd_id(long add_id) {
        this.add_id = add_id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getSmsid() {
        return smsid;
    }

    public void setSmsid(int smsid) {
        this.smsid = smsid;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getApplyid() {
        return applyid;
    }

    public void setApplyid(int applyid) {
        this.applyid = applyid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getIsbeidianji() {
        return isbeidianji;
    }

    public void setIsbeidianji(int isbeidianji) {
        this.isbeidianji = isbeidianji;
    }

    public int getIsjs_orfs() {
        return isjs_orfs;
    }

    public void setIsjs_orfs(int isjs_orfs) {
        this.isjs_orfs = isjs_orfs;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }
}
