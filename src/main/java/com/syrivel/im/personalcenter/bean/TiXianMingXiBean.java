/*
 * Holds one row of amount, time, balance and paynum, all as strings with plain accessors.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class TiXianMingXiBean implements Serializable {

    private String amount;
    /**
     * A string here, unlike the long addtime in ZhangDanBean, so the two cannot share
     * time-formatting code without parsing.
     */
    private String addtime;
    private String balance;
    private String paynum;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPaynum() {
        return paynum;
    }

    public void setPaynum(String paynum) {
        this.paynum = paynum;
    }
}
