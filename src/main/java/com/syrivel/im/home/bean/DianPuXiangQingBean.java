/*
 * Serializable getter/setter bean holding a list of GoodsBean, a UserBean, a CardBean and two
 * stock strings. The nested types belong to this class and are not shared with same-named types
 * elsewhere. Getters return the stored value unchanged, or null when it was never set.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialized id follows the class shape, and any field
 * change makes earlier serialized copies unreadable.
 */
public class DianPuXiangQingBean implements Serializable {

    private List<GoodsBean> goods;
    private UserBean user;
    private CardBean card;
    /**
     * in_stock and stock are both Strings, so parse them before comparing amounts.
     */
    private String in_stock;
    private String stock;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    public String getIn_stock() {
        return in_stock;
    }

    public void setIn_stock(String in_stock) {
        this.in_stock = in_stock;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Has the same fields as ShangPingXiangQingBean.GoodsBean, yet the two are separate classes,
     * and a list of one cannot be assigned to the other.
     */
    public static class GoodsBean implements Serializable {

        private int id;
        /**
         * delivery_type and is_new are ints, unlike the boolean isNew in GoodsEntity, so code
         * converting between them must choose the mapping.
         */
        private int delivery_type;
        private int is_new;
        /**
         * goods_price and hot are Strings. Compared as text, "10" sorts before "9.5", so parse
         * them before numeric sorting.
         */
        private String goods_price;
        private String ship_address;
        private String name;
        private String hot;
        private String first_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(int delivery_type) {
            this.delivery_type = delivery_type;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getShip_address() {
            return ship_address;
        }

        public void setShip_address(String ship_address) {
            this.ship_address = ship_address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getFirst_img() {
            return first_img;
        }

        public void setFirst_img(String first_img) {
            this.first_img = first_img;
        }
    }

    /**
     * Holds only head and nick for the user, both null until set.
     */
    public static class UserBean implements Serializable {

        private String head;
        private String nick;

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
    }

    /**
     * Declares no fields, so card carries nothing beyond being null or present.
     */
    public static class CardBean implements Serializable {
    }
}
