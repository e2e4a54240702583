/*
 * Serializable holder that groups an address, one goods item, a balance and a list of cards into
 * one object. Each part is its own nested Serializable class, so the whole graph can be serialized
 * together.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;
import java.util.List;

public class ZhunBeiXiaDanBean implements Serializable {

    private AddressBean address;
    private GoodsBean goods;
    /**
     * Kept as text, so it must be parsed before any arithmetic; comparing as strings orders "9"
     * after "10".
     */
    private String balance;
    /**
     * Null until set. Any list assigned here must itself be serializable, such as an ArrayList, or
     * serializing the bean throws NotSerializableException.
     */
    private List<CardBean> card;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<CardBean> getCard() {
        return card;
    }

    public void setCard(List<CardBean> card) {
        this.card = card;
    }

    /**
     * One card entry with bank name, number, int id and an isxz flag. The flag lives on the entry
     * object, so changing it changes the same object held by the outer list.
     */
    public static class CardBean implements Serializable {

        private String bank_name;
        private String bank_no;
        /**
         * An int that defaults to 0 when absent, so 0 cannot mark a missing card.
         */
        private int id;
        /**
         * Defaults to false. The getter is isIsxz per JavaBeans naming.
         */
        private boolean isxz;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsxz() {
            return isxz;
        }

        public void setIsxz(boolean isxz) {
            this.isxz = isxz;
        }
    }

    /**
     * The recipient's name, mobile and province, city and area names plus the address line. These
     * are separate strings, so building a display line means joining them in order and handling
     * any that are null.
     */
    public static class AddressBean implements Serializable {

        private String name;
        private String mobile;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * The goods id and price, both strings.
     */
    public static class GoodsBean implements Serializable {

        private String id;
        /**
         * Text, not a number: parse it, for example with new BigDecimal("12.50"), before adding or
         * comparing.
         */
        private String goods_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }
}
