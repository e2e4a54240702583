/*
 * Serializable bean holding an int status, gain_num, red_num and red_total_price as strings, head
 * and nick text, and a list of ListBean rows. Each row carries its own addtime, head, nick and
 * price. The outer accessors swap whole values, and rows are read or changed through the list. An
 * unset list reads null, not empty, so callers must check it before iterating.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;
import java.util.List;

public class HongBaoXiangQingBean implements Serializable {

    private int status;
    /**
     * gain_num and red_num are strings, so comparing them as numbers needs parsing. As text, "10"
     * sorts before "9".
     */
    private String gain_num;
    private String red_num;
    /**
     * The list that is set must be Serializable too, or writing this bean throws
     * NotSerializableException. The setter keeps the caller's list, not a copy.
     */
    private List<ListBean> list;
    private String head;
    private String nick;
    private String red_total_price;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGain_num() {
        return gain_num;
    }

    public void setGain_num(String gain_num) {
        this.gain_num = gain_num;
    }

    public String getRed_num() {
        return red_num;
    }

    public void setRed_num(String red_num) {
        this.red_num = red_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRed_total_price() {
        return red_total_price;
    }

    public void setRed_total_price(String red_total_price) {
        this.red_total_price = red_total_price;
    }

    /**
     * This ListBean shares its simple name with GroupBean.ListBean but is a separate type, so
     * references must name the right outer class.
     */
    public static class ListBean implements Serializable {

        /**
         * addtime is a long here, while MailListBean keeps addtime as an int.
         */
        private long addtime;
        private String head;
        private String nick;
        private String price;

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
