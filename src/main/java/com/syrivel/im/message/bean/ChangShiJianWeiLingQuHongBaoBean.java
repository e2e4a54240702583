/*
 * Serializable holder for one record with an avatar, id, nickname, uid and total price, all stored
 * as strings.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class ChangShiJianWeiLingQuHongBaoBean implements Serializable {

    private String head;
    private String id;
    private String nick;
    private String uid;
    /**
     * The amount is text. Convert it, for example with new BigDecimal("12.50"), before adding or
     * comparing; comparing as strings orders "9.00" after "10.00".
     */
    private String red_total_price;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRed_total_price() {
        return red_total_price;
    }

    public void setRed_total_price(String red_total_price) {
        this.red_total_price = red_total_price;
    }
}
