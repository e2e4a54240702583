/*
 * Serializable holder with an int id and string name and image.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;

public class ZiFenLeiBean implements Serializable {

    /**
     * Defaults to 0 when unset, so 0 cannot tell a missing id from a real one.
     */
    private int id;
    private String name;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
