/*
 * Holds a bank name, bank number and id as private strings with accessors.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class ChongZhiXuanZheYingHangKaBean implements Serializable {

    private String bank_name;
    private String bank_no;
    private String id;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Public with no accessors, unlike the fields above; it starts false and is serialized along
     * with them.
     */
    public boolean idxz;
}
