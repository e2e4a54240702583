/*
 * Serializable holder for one entry with a string id, image and name, plus an isxz flag that can
 * be toggled on the object itself.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;

public class ZhuFenLeiBean implements Serializable {

    /**
     * Defaults to false. The JavaBeans getter for this field is named isIsxz.
     */
    private boolean isxz;
    /**
     * A String here, while ZiFenLeiBean uses an int id.
     */
    private String id;
    private String img;
    private String name;

    public boolean isIsxz() {
        return isxz;
    }

    public void setIsxz(boolean isxz) {
        this.isxz = isxz;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
