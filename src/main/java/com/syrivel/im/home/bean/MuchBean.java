/*
 * Holds three lists: ban, ad and category. AdBean and BanBean each wrap one img_url string but are
 * separate types. Each list is null until it is set.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialized id follows the class shape, and adding or
 * renaming a field breaks earlier serialized copies.
 */
public class MuchBean implements Serializable {

    private List<BanBean> ban;
    private List<AdBean> ad;
    private List<CategoryBean> category;

    public List<BanBean> getBan() {
        return ban;
    }

    public void setBan(List<BanBean> ban) {
        this.ban = ban;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    /**
     * Pairs an int id with img and name strings. An unset id reads as 0.
     */
    public static class CategoryBean implements Serializable {

        private int id;
        private String img;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * AdBean and BanBean have identical members, yet a List<AdBean> cannot be passed where a
     * List<BanBean> is expected, so shared display code should take the img_url String.
     */
    public static class AdBean implements Serializable {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    public static class BanBean implements Serializable {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
