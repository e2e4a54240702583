/*
 * Carries one tran_id string in a Serializable object; getTran_id returns null until it is set.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class TuiHuanZhuanZhuangBean implements Serializable {

    private String tran_id;

    public String getTran_id() {
        return tran_id;
    }

    public void setTran_id(String tran_id) {
        this.tran_id = tran_id;
    }
}
