/*
 * Holds one order row: the item fields also found in ChuShouZhongBean (delivery type, image, name,
 * price, stock, new flag, id) plus an order status, a contact block of username, usermobile and
 * address, a head and nick pair, a creation time and a paid price. All fifteen fields are plain
 * get/set pairs.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class WoDeDingDanBean implements Serializable {

    /**
     * An int status; this class defines no named values for it.
     */
    private int order_status;
    private int delivery_type;
    private String first_img;
    private String name;
    /**
     * The listed price and pay_price are separate strings; neither is computed from the other
     * here.
     */
    private String goods_price;
    private String stock;
    private int is_new;
    private String username;
    /**
     * Kept as text, so leading zeros survive.
     */
    private String usermobile;
    private String address;
    /**
     * A string id, while WoMaiDaoDeBean keeps its id as an int, so the two cannot be compared
     * directly.
     */
    private String id;
    private String head;
    private String nick;
    /**
     * Creation time as text; no format is checked.
     */
    private String create_time;
    private String pay_price;

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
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

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }
}
