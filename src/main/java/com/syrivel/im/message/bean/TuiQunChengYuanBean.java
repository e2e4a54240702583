/*
 * Holds one row of four strings, nick, head_img, mobile and create_time, in a Serializable object
 * whose accessors do no checks.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class TuiQunChengYuanBean implements Serializable {

    private String nick;
    /**
     * The image field is named head_img here, where the other member beans use head, so code that
     * maps between them must rename it.
     */
    private String head_img;
    private String mobile;
    private String create_time;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
