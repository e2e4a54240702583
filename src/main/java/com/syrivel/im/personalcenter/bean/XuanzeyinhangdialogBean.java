/*
 * Holds one bank choice: name and id strings plus the isxz boolean, which starts false and is
 * changed through setIsxz.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class XuanzeyinhangdialogBean implements Serializable {

    private String bank_name;
    private String id;
    private boolean isxz;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsxz() {
        return isxz;
    }

    public void setIsxz(boolean isxz) {
        this.isxz = isxz;
    }
}
