/*
 * Holds title and content as strings and an int id in a Serializable object; an unset id reads 0,
 * the same as an id that was set to 0.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class XiaoXianXianZhuShouBean implements Serializable {

    private String title;
    private String content;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
