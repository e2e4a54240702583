/*
 * A serializable holder of user profile values, exposed through getters and setters. Two getters
 * do more than return a field. getNick and getHead_img turn a null or empty value into "" and
 * store that "" back in the field. Every other String getter can still return null. Some fields
 * are declared after the methods that use them, which Java allows for fields.
 */
package com.syrivel.im.personalcenter.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private int uid;
    private String mobile;
    private String head_img;
    private String account;
    private String real_name;
    private String identifyNum;
    private int is_verify;
    private int contact_mobile;
    private int contact_account;
    private int group_chat;
    private int is_card;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    private int is_code;
    /**
     * Kept as a String, so this class does no numeric parsing or checks. Callers must parse it and
     * handle null themselves.
     */
    private String balance;
    private String openid;
    private String nick;
    private int sex;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNick() {
        // TextUtils.isEmpty is true for both null and "", so a null nick is replaced with "" and
        // written back. After that, getNick never returns null until setNick(null) stores null
        // again.
        if (TextUtils.isEmpty(nick))nick="";
        return nick;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHead_img() {
        // Uses the same null-or-empty-to-"" rule as getNick, so the image path read here is never
        // null.
        if (TextUtils.isEmpty(head_img))head_img="";
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdentifyNum() {
        return identifyNum;
    }

    public void setIdentifyNum(String identifyNum) {
        this.identifyNum = identifyNum;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public int getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(int contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public int getContact_account() {
        return contact_account;
    }

    public void setContact_account(int contact_account) {
        this.contact_account = contact_account;
    }

    public int getGroup_chat() {
        return group_chat;
    }

    public void setGroup_chat(int group_chat) {
        this.group_chat = group_chat;
    }

    public int getIs_card() {
        return is_card;
    }

    public void setIs_card(int is_card) {
        this.is_card = is_card;
    }

    public int getIs_code() {
        return is_code;
    }

    public void setIs_code(int is_code) {
        this.is_code = is_code;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getIs_pay_wallet() {
        return is_pay_wallet;
    }

    public void setIs_pay_wallet(int is_pay_wallet) {
        this.is_pay_wallet = is_pay_wallet;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getFabu() {
        return fabu;
    }

    public void setFabu(int fabu) {
        this.fabu = fabu;
    }

    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    private int is_pay_wallet;
    private int order;
    private int fabu;
    private int buy;
}
