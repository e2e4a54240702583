/*
 * Holds one order row: a string uid, an int id and an int order status, and head, first image,
 * nick, creation time, name and paid price as strings.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class WoMaiDaoDeBean implements Serializable {

    private String uid;
    /**
     * An int here, while WoDeDingDanBean keeps its id as a string; code that moves ids between
     * them must convert.
     */
    private int id;
    /**
     * An int status with no named values defined here.
     */
    private int order_status;
    private String head;
    private String first_img;
    private String nick;
    private String create_time;
    private String name;
    /**
     * Paid price is a string, so "9.90" stays exactly as set and must be parsed for arithmetic.
     */
    private String pay_price;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getFirst_img() {
        return first_img;
    }

    public void setFirst_img(String first_img) {
        this.first_img = first_img;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }
}
