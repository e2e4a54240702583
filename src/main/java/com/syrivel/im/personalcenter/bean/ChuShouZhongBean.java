/*
 * Holds one item record: delivery type and new-item flag as ints, and image, name, price, stock
 * and id as strings, each with a getter and setter.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class ChuShouZhongBean implements Serializable {

    private int delivery_type;
    private String first_img;
    private String name;
    /**
     * Price is text, so "12.50" stays exactly as set and any arithmetic must parse it first.
     */
    private String goods_price;
    /**
     * Stock is a string too; no count is checked or kept non-negative here.
     */
    private String stock;
    private int is_new;
    private String id;

    public int getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(int delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getFirst_img() {
        return first_img;
    }

    public void setFirst_img(String first_img) {
        this.first_img = first_img;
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

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
