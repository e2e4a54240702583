/*
 * Wraps one Serializable string, ncountOrderId, behind a getter and setter; it is null until set.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class BangKaHuoQuYanZhengMaBean implements Serializable {

    private String ncountOrderId;

    public String getNcountOrderId() {
        return ncountOrderId;
    }

    public void setNcountOrderId(String ncountOrderId) {
        this.ncountOrderId = ncountOrderId;
    }
}
