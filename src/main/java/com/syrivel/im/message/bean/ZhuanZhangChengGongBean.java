/*
 * Carries tran_id and amount, both strings, in a Serializable holder; amount stays text, so
 * callers must parse it before any arithmetic.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class ZhuanZhangChengGongBean implements Serializable {

    private String tran_id;
    private String amount;

    public String getTran_id() {
        return tran_id;
    }

    public void setTran_id(String tran_id) {
        this.tran_id = tran_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
