/*
 * Holds a red_total_price amount as text, a message string and an int red_id, each through a plain
 * getter and setter. Its red_id is an int, while QunLiaoBean keeps red_id as a String.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class QunRedEnvelopeBean implements Serializable {
    private String red_total_price;//金额总数
    private String message;//口令
    private int red_id;//红包id
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRed_id() {
        return red_id;
    }

    public void setRed_id(int red_id) {
        this.red_id = red_id;
    }

    public String getRed_total_price() {
        return red_total_price;
    }

    public void setRed_total_price(String red_total_price) {
        this.red_total_price = red_total_price;
    }
}
