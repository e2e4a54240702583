/*
 * Serializable holder for one group entry: an int id plus string name, avatar, code, creation
 * time, member count and nickname.
 */
package com.syrivel.im.maillist.bean;

import java.io.Serializable;

public class WoDeQunLiaoBean implements Serializable {

    private int id;
    private String name;
    private String head_img;
    private String group_code;
    /**
     * Kept as text, so sorting by time needs parsing first; compared as strings, the order follows
     * characters, not dates.
     */
    private String create_time;
    /**
     * Also text: "12" must be parsed before any arithmetic, and a null or non-numeric value would
     * fail Integer.parseInt.
     */
    private String member_num;
    private String nick_name;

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

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
