/*
 * Pairs an int msgid with a String smsid through plain accessors; unlike most neighbouring beans,
 * it does not implement Serializable.
 */
package com.syrivel.im.message.bean;

public class QunLiaoFaSongZhiHouZijiHuidiao {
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
