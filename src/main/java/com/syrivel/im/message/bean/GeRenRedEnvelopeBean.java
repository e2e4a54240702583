/*
 * Serializable bean with three strings, red_id, red_total_price and message, each set and read
 * directly.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class GeRenRedEnvelopeBean implements Serializable {

    private String red_id;
    /**
     * The amount is kept as text with no parsing here. A null or non-numeric value only fails
     * where a caller converts it.
     */
    private String red_total_price;
    private String message;

    public String getRed_id() {
        return red_id;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public String getRed_total_price() {
        return red_total_price;
    }

    public void setRed_total_price(String red_total_price) {
        this.red_total_price = red_total_price;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
