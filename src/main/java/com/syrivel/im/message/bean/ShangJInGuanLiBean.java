/*
 * Holds one page of records: a count, a total stored as text, the page and limit values, and a
 * list of ListBean rows. Both the outer class and ListBean are plain getter and setter holders
 * that store values as given with no checks. Neither implements Serializable, unlike most
 * neighbouring beans, so Java object serialization of an instance fails with
 * NotSerializableException.
 */
package com.syrivel.im.message.bean;

import java.util.List;

public class ShangJInGuanLiBean {

    /**
     * Nothing here checks count against the list size or computes pages from count and limit; with
     * count 45 and limit 20, a caller has to work out the three pages itself.
     */
    private int count;
    /**
     * Kept as a String, so summing or comparing totals needs parsing by the caller.
     */
    private String total;
    private int page;
    private int limit;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits through it change this bean; it
     * is null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a row can be built on its own without an outer ShangJInGuanLiBean
     * instance. Every field has a matching getter and setter with no logic.
     */
    public static class ListBean {

        private int id;
        /**
         * uid and touid are ints here, whereas QunLiaoBean holds uid as a String and touid as a
         * long, so values moved between the two need conversion.
         */
        private int uid;
        private int touid;
        private int type;
        /**
         * Typed as Object, so it holds whatever value the filler supplies, whether a String, a
         * number or null; a cast to the wrong type throws ClassCastException, so check with
         * instanceof first.
         */
        private Object merOrderId;
        private Object ncountOrderId;
        private Object orgMerOrderId;
        private Object trade_no;
        /**
         * Also typed as Object, unlike target_name below, which is a String.
         */
        private Object name;
        private int target_type;
        private int target_id;
        private int red_type;
        /**
         * All money amounts in a row are Strings. Nothing here relates gain_price to
         * red_total_price or gain_num to red_num, so a row with red_num 5 and gain_num 7 is stored
         * as given.
         */
        private String red_total_price;
        private int status;
        private int my_bank_id;
        private String red_price;
        private int red_num;
        private String gain_price;
        private int gain_num;
        /**
         * Time values are plain ints, so the largest they can hold is 2147483647; no unit or
         * conversion is applied here.
         */
        private int expire_time;
        private int robbed_time;
        /**
         * Flag-style fields such as is_pay, is_refund and is_notice are ints, not booleans, so any
         * value is accepted, not just 0 or 1.
         */
        private int is_pay;
        private int is_refund;
        private int refund_time;
        private int pay_time;
        private String pymd;
        /**
         * Another Object field, while pay_time and the other times are ints.
         */
        private Object submitTime;
        private int pay_method;
        private int is_notice;
        private String target_name;
        private String head;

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

        public int getTouid() {
            return touid;
        }

        public void setTouid(int touid) {
            this.touid = touid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getMerOrderId() {
            return merOrderId;
        }

        public void setMerOrderId(Object merOrderId) {
            this.merOrderId = merOrderId;
        }

        public Object getNcountOrderId() {
            return ncountOrderId;
        }

        public void setNcountOrderId(Object ncountOrderId) {
            this.ncountOrderId = ncountOrderId;
        }

        public Object getOrgMerOrderId() {
            return orgMerOrderId;
        }

        public void setOrgMerOrderId(Object orgMerOrderId) {
            this.orgMerOrderId = orgMerOrderId;
        }

        public Object getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(Object trade_no) {
            this.trade_no = trade_no;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public int getTarget_type() {
            return target_type;
        }

        public void setTarget_type(int target_type) {
            this.target_type = target_type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public int getRed_type() {
            return red_type;
        }

        public void setRed_type(int red_type) {
            this.red_type = red_type;
        }

        public String getRed_total_price() {
            return red_total_price;
        }

        public void setRed_total_price(String red_total_price) {
            this.red_total_price = red_total_price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMy_bank_id() {
            return my_bank_id;
        }

        public void setMy_bank_id(int my_bank_id) {
            this.my_bank_id = my_bank_id;
        }

        public String getRed_price() {
            return red_price;
        }

        public void setRed_price(String red_price) {
            this.red_price = red_price;
        }

        public int getRed_num() {
            return red_num;
        }

        public void setRed_num(int red_num) {
            this.red_num = red_num;
        }

        public String getGain_price() {
            return gain_price;
        }

        public void setGain_price(String gain_price) {
            this.gain_price = gain_price;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        public int getGain_num() {
            return gain_num;
        }

        public void setGain_num(int gain_num) {
            this.gain_num = gain_num;
        }

        public int getRobbed_time() {
            return robbed_time;
        }

        public void setRobbed_time(int robbed_time) {
            this.robbed_time = robbed_time;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public int getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(int refund_time) {
            this.refund_time = refund_time;
        }

        public int getPay_time() {
            return pay_time;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public String getPymd() {
            return pymd;
        }

        public void setPymd(String pymd) {
            this.pymd = pymd;
        }

        public Object getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(Object submitTime) {
            this.submitTime = submitTime;
        }

        public int getPay_method() {
            return pay_method;
        }

        public void setPay_method(int pay_method) {
            this.pay_method = pay_method;
        }

        public int getIs_notice() {
            return is_notice;
        }

        public void setIs_notice(int is_notice) {
            this.is_notice = is_notice;
        }

        public String getTarget_name() {
            return target_name;
        }

        public void setTarget_name(String target_name) {
            this.target_name = target_name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
