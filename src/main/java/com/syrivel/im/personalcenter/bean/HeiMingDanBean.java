/*
 * A plain data holder with one private field per value, each paired with a getter and a setter.
 * Nothing validates or converts values, and nothing supplies defaults. An unset int reads 0, and
 * an unset String or Object reads null. Unlike the other beans in this package, it does not
 * implement Serializable. So it cannot be written through Java serialization or passed where a
 * Serializable is required.
 */
package com.syrivel.im.personalcenter.bean;

public class HeiMingDanBean {

    private int id;
    private int friend_apply_id;
    private int uid;
    private int fuid;
    private String fname;
    private String mobile;
    /**
     * Declared as Object, so it accepts a value of any type. Callers must check the runtime type
     * before casting what getDes returns.
     */
    private Object des;
    private int is_sort;
    private int is_disturb;
    /**
     * Also typed Object, with the same need for a type check before casting.
     */
    private Object clean_time;
    private int is_screenshot;
    /**
     * The is_* flags are plain ints with no enforced range. Any int a setter receives is stored as
     * is.
     */
    private int is_black_list;
    private String add_type;
    private String addymd;
    /**
     * A 32-bit int, so it can only hold values up to Integer.MAX_VALUE.
     */
    private int addtime;
    private int usid;
    private String nick;
    private String head_img;
    private String account;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getFriend_apply_id() { return friend_apply_id; }

    public void setFriend_apply_id(int friend_apply_id) { this.friend_apply_id = friend_apply_id; }

    public int getUid() { return uid; }

    public void setUid(int uid) { this.uid = uid; }

    public int getFuid() { return fuid; }

    public void setFuid(int fuid) { this.fuid = fuid; }

    public String getFname() { return fname; }

    public void setFname(String fname) { this.fname = fname; }

    public String getMobile() { return mobile; }

    public void setMobile(String mobile) { this.mobile = mobile; }

    public Object getDes() { return des; }

    public void setDes(Object des) { this.des = des; }

    public int getIs_sort() { return is_sort; }

    public void setIs_sort(int is_sort) { this.is_sort = is_sort; }

    public int getIs_disturb() { return is_disturb;}

    public void setIs_disturb(int is_disturb) { this.is_disturb = is_disturb; }

    public Object getClean_time() { return clean_time;}

    public void setClean_time(Object clean_time) { this.clean_time = clean_time;}

    public int getIs_screenshot() { return is_screenshot; }

    public void setIs_screenshot(int is_screenshot) { this.is_screenshot = is_screenshot; }

    public int getIs_black_list() { return is_black_list; }

    public void setIs_black_list(int is_black_list) { this.is_black_list = is_black_list; }

    public String getAdd_type() { return add_type;}

    public void setAdd_type(String add_type) { this.add_type = add_type; }

    public String getAddymd() { return addymd; }

    public void setAddymd(String addymd) {this.addymd = addymd; }

    public int getAddtime() {return addtime; }

    public void setAddtime(int addtime) { this.addtime = addtime; }

    public int getUsid() { return usid; }

    public void setUsid(int usid) { this.usid = usid; }

    public String getNick() { return nick; }

    public void setNick(String nick) { this.nick = nick; }

    public String getHead_img() { return head_img;}

    public void setHead_img(String head_img) {this.head_img = head_img; }

    public String getAccount() { return account; }

    public void setAccount(String account) { this.account = account; }

}
