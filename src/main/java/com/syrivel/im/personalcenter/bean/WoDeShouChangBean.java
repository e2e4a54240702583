/*
 * Holds one saved entry in a flat shape: a text context and a numeric type alongside goods fields
 * (name, price, first image), plus an id and a time.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class WoDeShouChangBean implements Serializable {

    private String context;
    /**
     * An int; this class does not tie it to which of the other fields are filled.
     */
    private int type;
    private String id;
    private String time;
    private String name;
    /**
     * Price is kept as a string, as in the other goods beans here.
     */
    private String goods_price;
    private String first_img;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getFirst_img() {
        return first_img;
    }

    public void setFirst_img(String first_img) {
        this.first_img = first_img;
    }
}
