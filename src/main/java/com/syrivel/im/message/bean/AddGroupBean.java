/*
 * Serializable holder for a group found when adding a group: an int id and is_group flag plus
 * name, avatar and member count.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class AddGroupBean implements Serializable {

    private int id;
    /**
     * Defaults to 0 if unset. Its values are read by callers.
     */
    private int is_group;
    private String head_img;
    private String name;
    /**
     * A String, unlike the int id, so it must be parsed before use as a number.
     */
    private String member_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }
}
