/*
 * Serializable getter/setter bean for one goods item: seller head and nick, two image lists, a
 * list of further goods, and many price, stock and flag fields. Getters return stored values
 * unchanged, so unset Strings and lists come back null and unset ints come back 0.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialized id follows the class shape, and any field
 * change makes earlier serialized copies unreadable.
 */
public class ShangPingXiangQingBean implements Serializable {

    /**
     * delivery_type, collect, is_new, is_query, is_spike and type_id are ints, not booleans. This
     * class defines no constants for them, so compare them against the values the data uses.
     */
    private int delivery_type;
    /**
     * uid is an int while id is a String, and GoodsBean.id below is an int, so matching this item
     * against entries of goods needs a conversion.
     */
    private int uid;
    /**
     * img and dimg both list single goods_img strings, through the separate types ImgBean and
     * DimgBean. first_img is its own String and is not derived from img.
     */
    private List<ImgBean> img;
    private int collect;
    private String id;
    private List<DimgBean> dimg;
    /**
     * goods_price, original_price and logistics_price are Strings. Compared as text, "10" sorts
     * before "9.5", so parse them to numbers before comparing or adding.
     */
    private String goods_price;
    private String name;
    /**
     * GoodsReleaseInfo holds similar values in camelCase with booleans (isNew, isQuery), so
     * copying between the two needs explicit per-field conversion.
     */
    private int is_new;
    private String ship_address;
    private String content;
    private String category_name;
    private List<GoodsBean> goods;
    private String head;
    private String nick;
    /**
     * num and stock are Strings too, so parse them before checking a quantity against stock.
     */
    private String num;
    private String first_img;
    private int is_query;
    private int is_spike;
    private String original_price;
    private String logistics_price;
    private String stock;
    private int type_id;

    public int getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(int delivery_type) {
        this.delivery_type = delivery_type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<DimgBean> getDimg() {
        return dimg;
    }

    public void setDimg(List<DimgBean> dimg) {
        this.dimg = dimg;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getShip_address() {
        return ship_address;
    }

    public void setShip_address(String ship_address) {
        this.ship_address = ship_address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFirst_img() {
        return first_img;
    }

    public void setFirst_img(String first_img) {
        this.first_img = first_img;
    }

    public int getIs_query() {
        return is_query;
    }

    public void setIs_query(int is_query) {
        this.is_query = is_query;
    }

    public int getIs_spike() {
        return is_spike;
    }

    public void setIs_spike(int is_spike) {
        this.is_spike = is_spike;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getLogistics_price() {
        return logistics_price;
    }

    public void setLogistics_price(String logistics_price) {
        this.logistics_price = logistics_price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    /**
     * DimgBean has the same single field as ImgBean, but they are distinct types, so their lists
     * cannot be swapped.
     */
    public static class DimgBean implements Serializable {

        private String goods_img;

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }

    /**
     * Matches DianPuXiangQingBean.GoodsBean field for field, but the classes stay distinct, so a
     * list of one cannot be assigned to the other.
     */
    public static class GoodsBean implements Serializable {

        /**
         * This id is an int, while the outer bean's id is a String.
         */
        private int id;
        private int delivery_type;
        private int is_new;
        private String goods_price;
        private String ship_address;
        private String name;
        /**
         * hot is a String, so parse it before numeric sorting.
         */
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
     * Wraps one goods_img string for the img list. Code built for DimgBean cannot take it
     * directly.
     */
    public static class ImgBean implements Serializable {

        private String goods_img;

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }
}
