/*
 * Serializable record of 21 fields: fname, nick, pinyin and account strings, several int ids,
 * mobile and des text, int flags, time values and a boolean isxuanzhong. Each accessor reads or
 * writes one field with no checks, so the bean holds whatever was last set, and fields never
 * update one another. Unset ints read 0, strings read null and the boolean reads false.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class MailListBean implements Serializable {

    private String fname;
    private String nick;
    /**
     * pinyin and isxuanzhong also exist as public fields on ContactsBean. The two types are
     * unrelated, so values pass between them only by copying.
     */
    private String pinyin;
    private String account;
    /**
     * fuid, id, uid, usid and friend_apply_id are separate ints. Setting one never changes
     * another, and each reads 0 when unset.
     */
    private int fuid;
    private String mobile;
    private boolean isxuanzhong;
    private int is_black_list;
    private String head;
    private int id;
    private int uid;
    private int friend_apply_id;
    private String des;
    private int is_sort;
    private int is_disturb;
    /**
     * clean_time and addymd are strings, so comparing them as dates or times needs parsing first.
     */
    private String clean_time;
    private int is_screenshot;
    private String add_type;
    private String addymd;
    /**
     * addtime is an int, unlike the long addtime of HaoYouBean and HongBaoXiangQingBean.ListBean,
     * so it cannot exceed 2147483647. Copying a long into it needs an explicit cast that keeps
     * only the low 32 bits.
     */
    private int addtime;
    private int usid;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getFuid() {
        return fuid;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The getter for the boolean isxuanzhong is named isIsxuanzhong. JavaBeans introspection
     * strips the leading "is" and reports the property as isxuanzhong.
     */
    public boolean isIsxuanzhong() {
        return isxuanzhong;
    }

    public void setIsxuanzhong(boolean isxuanzhong) {
        this.isxuanzhong = isxuanzhong;
    }

    public int getIs_black_list() {
        return is_black_list;
    }

    public void setIs_black_list(int is_black_list) {
        this.is_black_list = is_black_list;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFriend_apply_id() {
        return friend_apply_id;
    }

    public void setFriend_apply_id(int friend_apply_id) {
        this.friend_apply_id = friend_apply_id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public int getIs_disturb() {
        return is_disturb;
    }

    public void setIs_disturb(int is_disturb) {
        this.is_disturb = is_disturb;
    }

    public String getClean_time() {
        return clean_time;
    }

    public void setClean_time(String clean_time) {
        this.clean_time = clean_time;
    }

    public int getIs_screenshot() {
        return is_screenshot;
    }

    public void setIs_screenshot(int is_screenshot) {
        this.is_screenshot = is_screenshot;
    }

    public String getAdd_type() {
        return add_type;
    }

    public void setAdd_type(String add_type) {
        this.add_type = add_type;
    }

    public String getAddymd() {
        return addymd;
    }

    public void setAddymd(String addymd) {
        this.addymd = addymd;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getUsid() {
        return usid;
    }

    public void setUsid(int usid) {
        this.usid = usid;
    }
}
