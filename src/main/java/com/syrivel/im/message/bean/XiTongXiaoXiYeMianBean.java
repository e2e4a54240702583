/*
 * Holds ten String fields for one entry: mtype, remark, mode, time, title, amount, sendtime,
 * payment_time, id and order_id. It is Serializable, and its accessors store and return values
 * with no parsing.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class XiTongXiaoXiYeMianBean implements Serializable {

    /**
     * mtype and mode are text, not enums, so any branching on them compares strings, and nothing
     * here restricts their values.
     */
    private String mtype;
    private String remark;
    private String mode;
    /**
     * The three time fields, time, sendtime and payment_time, are kept as raw text; none of them
     * is parsed or checked against the others.
     */
    private String time;
    private String title;
    /**
     * amount is a string too, so sums or comparisons need parsing first.
     */
    private String amount;
    private String sendtime;
    private String payment_time;
    private String id;
    private String order_id;

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
