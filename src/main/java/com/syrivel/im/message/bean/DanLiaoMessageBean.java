/*
 * Flat, mutable serializable record of nineteen fields: message text, int uid and touid, head and
 * nick strings for each side, a long time, int flags, and several ids held as strings. Each
 * accessor reads or writes exactly one field, so no field constrains or updates another. Until
 * set, ints and the long read 0 and strings read null.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and bytes written before that change then fail to deserialize with
 * InvalidClassException.
 */
public class DanLiaoMessageBean implements Serializable {

    private String message;
    private int isfive;
    private int mtype;
    /**
     * msgid is a String here, while DanLiaoFaSongZhiHouZijiHuidiao keeps msgid as an int. Moving a
     * value between them needs Integer.parseInt, which throws NumberFormatException on non-numeric
     * text.
     */
    private String msgid;
    private int zhuanzhangislingqu;
    private int uid;
    private int ctype;
    /**
     * type is a String, unlike the int mtype and ctype beside it, so compare it with equals; ==
     * only checks identity.
     */
    private String type;
    private int touid;
    private String uhead;
    private String tohead;
    private String unick;
    private String tonick;
    /**
     * time is a long, so values past 2147483647, the int maximum, fit without overflow.
     */
    private long time;
    private String tran_id;
    private String red_id;
    /**
     * The amount is kept as text and this bean does no parsing. Any sum or comparison must parse
     * it first, and null or non-numeric text fails at that point.
     */
    private String red_total_price;
    private int red_type;
    /**
     * smsid is a String here but an int in HaoYouBean, so values move between the two only with
     * conversion.
     */
    private String smsid;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIsfive() {
        return isfive;
    }

    public void setIsfive(int isfive) {
        this.isfive = isfive;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public int getZhuanzhangislingqu() {
        return zhuanzhangislingqu;
    }

    public void setZhuanzhangislingqu(int zhuanzhangislingqu) {
        this.zhuanzhangislingqu = zhuanzhangislingqu;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public String getUhead() {
        return uhead;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public String getTohead() {
        return tohead;
    }

    public void setTohead(String tohead) {
        this.tohead = tohead;
    }

    public String getUnick() {
        return unick;
    }

    public void setUnick(String unick) {
        this.unick = unick;
    }

    public String getTonick() {
        return tonick;
    }

    public void setTonick(String tonick) {
        this.tonick = tonick;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTran_id() {
        return tran_id;
    }

    public void setTran_id(String tran_id) {
        this.tran_id = tran_id;
    }

    public String getRed_id() {
        return red_id;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public String getRed_total_price() {
        return red_total_price;
    }

    public void setRed_total_price(String red_total_price) {
        this.red_total_price = red_total_price;
    }

    public int getRed_type() {
        return red_type;
    }

    public void setRed_type(int red_type) {
        this.red_type = red_type;
    }

    public String getSmsid() {
        return smsid;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }
}
