/*
 * Serializable bean pairing an int msgid with a String smsid through plain accessors. Neither
 * setter checks its argument, and msgid reads 0 until it is set.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class DanLiaoFaSongZhiHouZijiHuidiao implements Serializable {

    private int msgid;
    private String smsid;

    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public String getSmsid() {
        return smsid;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }
}
