/*
 * Serializable tree of four parts: a GroupBeanX with the group's own fields, a UserBean, a list of
 * ListBean entries and a RewardBean. The outer accessors only swap whole references. A field
 * inside a part changes through that part's own setters. Each nested class is static and itself
 * Serializable, so the whole tree is written as one object graph. Any part left unset reads null,
 * so callers must check before reaching into it.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class. Changing the fields of any of them
 * changes its derived ID, and older serialized data then fails with InvalidClassException.
 */
public class GroupBean implements Serializable {

    /**
     * Any of these four fields may be null. For example, getGroup().getName() on a bean whose
     * group was never set throws NullPointerException.
     */
    private GroupBeanX group;
    private UserBean user;
    /**
     * The field is declared as the List interface, so the list that is set must itself be
     * Serializable, as ArrayList is. Otherwise writing the outer bean throws
     * NotSerializableException.
     */
    private List<ListBean> list;
    private RewardBean reward;

    public GroupBeanX getGroup() {
        return group;
    }

    public void setGroup(GroupBeanX group) {
        this.group = group;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The setter stores the caller's list itself, not a copy, so later adds or removes on that
     * list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public RewardBean getReward() {
        return reward;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }

    /**
     * ListBean must stay Serializable. Otherwise serializing a GroupBean whose list holds entries
     * throws NotSerializableException. Being static, it needs no enclosing GroupBean instance to
     * be created.
     */
    public static class ListBean implements Serializable {

        private String nick_name;
        private String user_type;
        /**
         * uid is an int, while user_type stays a String, so compare user_type with equals rather
         * than ==.
         */
        private int uid;
        private String head;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }

    /**
     * A nested class may not share the simple name of its enclosing class, so this one cannot be
     * called GroupBean.
     */
    public static class GroupBeanX implements Serializable {

        private int id;
        private String name;
        /**
         * is_nraq and the other is_ fields are ints. Nothing here limits them to 0 or 1, and each
         * reads 0 when unset.
         */
        private int is_nraq;
        private String head_img;
        private int is_privacy;
        private int is_verify;
        private String placard;
        private int is_mute;
        private String group_user_id;
        /**
         * code and group_code are independent strings, so setting one leaves the other unchanged.
         */
        private String code;
        /**
         * member_num is text, so ordering by it numerically needs a parse. As plain strings, "10"
         * sorts before "9".
         */
        private String member_num;
        private String group_code;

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

        public int getIs_nraq() {
            return is_nraq;
        }

        public void setIs_nraq(int is_nraq) {
            this.is_nraq = is_nraq;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getIs_privacy() {
            return is_privacy;
        }

        public void setIs_privacy(int is_privacy) {
            this.is_privacy = is_privacy;
        }

        public int getIs_verify() {
            return is_verify;
        }

        public void setIs_verify(int is_verify) {
            this.is_verify = is_verify;
        }

        public String getPlacard() {
            return placard;
        }

        public void setPlacard(String placard) {
            this.placard = placard;
        }

        public int getIs_mute() {
            return is_mute;
        }

        public void setIs_mute(int is_mute) {
            this.is_mute = is_mute;
        }

        public String getGroup_user_id() {
            return group_user_id;
        }

        public void setGroup_user_id(String group_user_id) {
            this.group_user_id = group_user_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public String getGroup_code() {
            return group_code;
        }

        public void setGroup_code(String group_code) {
            this.group_code = group_code;
        }
    }

    /**
     * UserBean is separate from ListBean, although both hold uid, nick_name and user_type. Values
     * move between them only by copying field by field.
     */
    public static class UserBean implements Serializable {

        private int uid;
        private String nick_name;
        private String user_type;
        /**
         * mute_time is a String, while JinYanRenYuanShiJianXuanBean keeps its time as an int, so
         * passing one to the other needs conversion.
         */
        private String mute_time;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getMute_time() {
            return mute_time;
        }

        public void setMute_time(String mute_time) {
            this.mute_time = mute_time;
        }
    }

    /**
     * RewardBean is also Serializable, so a non-null reward field does not stop the outer bean
     * from serializing.
     */
    public static class RewardBean implements Serializable {

        private int uid;
        private String price;
        /**
         * An unset reward still reads status 0 and price null, so a status of 0 alone does not
         * show that the values were set.
         */
        private int status;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
