/*
 * Serializable bean grouping five nested parts (order, delivery, goods, seller and user), each a
 * small getter/setter class. Getters return stored references as they are, so a caller reaching
 * getOrder().getPay_price() must handle a null order first.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized id follows the class shape, and any field
 * change makes earlier serialized copies unreadable.
 */
public class DingDanXiangQingBean implements Serializable {

    private OrderBean order;
    private DeliveryBean delivery;
    private GoodsBean goods;
    private SellerBean seller;
    private UserBean user;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public void setSeller(SellerBean seller) {
        this.seller = seller;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Mixes value forms: uid and order_status are ints, pay_time is a long and delivery_time is a
     * String, so the two time fields need different handling.
     */
    public static class OrderBean implements Serializable {

        private int uid;
        /**
         * order_status is a bare int with no named constants in this class, so compare it by
         * value.
         */
        private int order_status;
        private String address;
        private String username;
        private String usermobile;
        private String order_no;
        /**
         * pay_price is a String and must be parsed before any arithmetic. For example, "12.5" plus
         * "3" as Strings concatenates to "12.53".
         */
        private String pay_price;
        /**
         * pay_time is a long whose unit this class does not fix. It defaults to 0 when unset,
         * which cannot be told apart from a stored 0.
         */
        private long pay_time;
        private String delivery_time;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }
    }

    /**
     * Both fields are Strings, so logistics_no keeps leading zeros or letters exactly as stored.
     */
    public static class DeliveryBean implements Serializable {

        private String company_name;
        private String logistics_no;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getLogistics_no() {
            return logistics_no;
        }

        public void setLogistics_no(String logistics_no) {
            this.logistics_no = logistics_no;
        }
    }

    /**
     * Holds only first_img and name, and is distinct from the GoodsBean types in the other beans.
     */
    public static class GoodsBean implements Serializable {

        private String first_img;
        private String name;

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
    }

    /**
     * SellerBean and UserBean have the same single nick field but are separate types, so one
     * cannot stand in for the other.
     */
    public static class SellerBean implements Serializable {

        private String nick;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }

    public static class UserBean implements Serializable {

        private String nick;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }
}
