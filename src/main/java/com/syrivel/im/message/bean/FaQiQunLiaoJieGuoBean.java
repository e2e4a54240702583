/*
 * Serializable holder for group_id, head_img and name, all strings. group_id is text, not the int
 * id of GroupBean.GroupBeanX, so matching the two needs a conversion.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class FaQiQunLiaoJieGuoBean implements Serializable {

    private String group_id;
    private String head_img;
    private String name;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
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
}
