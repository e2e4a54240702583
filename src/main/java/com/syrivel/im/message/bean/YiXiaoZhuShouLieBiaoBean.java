/*
 * Holds one entry with an int group and four strings, img, id, name and des, in a Serializable
 * object whose accessors do no checks.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class YiXiaoZhuShouLieBiaoBean implements Serializable {

    /**
     * group is an int and reads 0 when unset, while id is a String, so the two are compared in
     * different ways.
     */
    private int group;
    private String img;
    private String id;
    private String name;
    private String des;

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
