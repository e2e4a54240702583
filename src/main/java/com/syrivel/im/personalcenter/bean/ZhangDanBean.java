/*
 * Holds one record: an int c_type, amount, type name, a long addtime, target name, balance, an
 * addymd string and bank, each behind a getter and setter. ShouZhiMingXIShouBean carries the same
 * fields as a separate type.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class ZhangDanBean implements Serializable {

    /**
     * An int code; this class attaches no meaning to its values.
     */
    private int c_type;
    private String amount;
    private String type_name;
    private long addtime;
    private String target_name;
    private String balance;
    /**
     * A text date kept beside the long addtime; neither is derived from the other.
     */
    private String addymd;
    private String bank;

    public int getC_type() {
        return c_type;
    }

    public void setC_type(int c_type) {
        this.c_type = c_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAddymd() {
        return addymd;
    }

    public void setAddymd(String addymd) {
        this.addymd = addymd;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
