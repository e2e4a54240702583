/*
 * Carries tran_id and amount as strings plus an int act, in a Serializable object with plain
 * accessors.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class ReceivetransferBean implements Serializable {

    private String tran_id;
    private int act;
    /**
     * amount is kept as text, so the caller must parse it before any arithmetic.
     */
    private String amount;

    public String getTran_id() {
        return tran_id;
    }

    public void setTran_id(String tran_id) {
        this.tran_id = tran_id;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
