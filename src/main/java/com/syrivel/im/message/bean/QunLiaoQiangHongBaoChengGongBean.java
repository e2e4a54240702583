/*
 * Holds two string ids, red_id and red_record_id, in a Serializable object; the setters keep
 * whatever is passed, null included, and the getters return it unchanged.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class QunLiaoQiangHongBaoChengGongBean implements Serializable {

    private String red_id;
    private String red_record_id;

    public String getRed_id() {
        return red_id;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public String getRed_record_id() {
        return red_record_id;
    }

    public void setRed_record_id(String red_record_id) {
        this.red_record_id = red_record_id;
    }
}
