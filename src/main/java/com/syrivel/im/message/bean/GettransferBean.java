/*
 * Serializable bean for act, receive_time, amount, uid and tran_id, each stored and returned
 * unchanged.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class GettransferBean implements Serializable {

    private int act;
    /**
     * receive_time is a long, so it holds values past 2147483647 without overflow.
     */
    private long receive_time;
    private String amount;
    /**
     * uid is a String here, while GroupBean and DanLiaoMessageBean keep uid as an int, so
     * comparing across them needs a conversion.
     */
    private String uid;
    private String tran_id;

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public long getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(long receive_time) {
        this.receive_time = receive_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTran_id() {
        return tran_id;
    }

    public void setTran_id(String tran_id) {
        this.tran_id = tran_id;
    }
}
