/*
 * Holds one chat message record as private fields. Each field has a plain getter and setter that
 * stores or returns the value with no checks, so fields may be set in any order and any of them
 * may stay unset. Besides the text and type codes, the record carries sender and recipient ids,
 * names and avatars, red packet and transfer state, and group member details. Unset ints and longs
 * read 0, the unset boolean reads false, and unset strings read null.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value and stops older serialized
 * copies from loading.
 */
public class QunLiaoBean implements Serializable {
    private String tran_id;
    private String pic;
    private String type;
    private int red_type;
    private long chat_id;
    /**
     * The sender id is a String while touid below is a long, so comparing or swapping the two
     * needs a conversion.
     */
    private String uid;
    private long touid;
    private int mtype;
    private String message;
    private int ctype;
    private String smsid;//消息的唯一id，UUID
    /**
     * Kept as a String here, while QunRedEnvelopeBean stores its red_id as an int, so copying
     * between them needs Integer.parseInt or String.valueOf.
     */
    private String red_id;//红包id
    private long update_time;
    private int is_success;
    private boolean isbf=false;//扫雷是否爆炸了
    private int isd;//是否删除
    /**
     * A new bean reads 0 here, the same value the listed codes give to a sent request, so an unset
     * field and a sent request look alike.
     */
    private int isfs_or_js;//索要保证金使用，0发送索要1同意索要2拒绝索要3过期
    private String uhead,tohead;//用户和被用户的头像
    private String unick,tonick;//用户和被用户的昵称
    private int isfive;
    private String meiyouquanxian;//群聊时，管理员分配的没有权限
    /**
     * Starts at 0, so until a setter runs, any check for 1 reads it as not yet received.
     */
    private int zhuanzhangislingqu;//表示转账是否已经被领取，=1已被领取

    private String qunyuannicheng; //群员昵称
    /**
     * Stored as an int, narrower than the long touid and chat_id.
     */
    private int qunyuanid; //群员id
    /**
     * The amount travels as text; this class neither parses it nor checks its format.
     */
    private String red_total_price;
    /**
     * Named isIsbf, so accessor-based bean tools see the boolean property as isbf.
     */
    public boolean isIsbf() {
        return isbf;
    }

    public void setIsbf(boolean isbf) {
        this.isbf = isbf;
    }

    public int getQunyuanid() {
        return qunyuanid;
    }

    public void setQunyuanid(int qunyuanid) {
        this.qunyuanid = qunyuanid;
    }

    public String getQunyuannicheng() {
        return qunyuannicheng;
    }

    public void setQunyuannicheng(String qunyuannicheng) {
        this.qunyuannicheng = qunyuannicheng;
    }
    public String getRed_id() {
        return red_id;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public String getRed_total_price() {
        return red_total_price;
    }

    public void setRed_total_price(String red_total_price) {
        this.red_total_price = red_total_price;
    }

    public int getRed_type() {
        return red_type;
    }

    public void setRed_type(int red_type) {
        this.red_type = red_type;
    }

    public String getTran_id() {
        return tran_id;
    }

    public void setTran_id(String tran_id) {
        this.tran_id = tran_id;
    }

    public int getZhuanzhangislingqu() {
        return zhuanzhangislingqu;
    }

    public void setZhuanzhangislingqu(int zhuanzhangislingqu) {
        this.zhuanzhangislingqu = zhuanzhangislingqu;
    }

    public String getMeiyouquanxian() {
        return meiyouquanxian;
    }

    public void setMeiyouquanxian(String meiyouquanxian) {
        this.meiyouquanxian = meiyouquanxian;
    }

    public int getIsfive() {
        return isfive;
    }

    public void setIsfive(int isfive) {
        this.isfive = isfive;
    }

    public String getUhead() {
        return uhead;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public String getTohead() {
        return tohead;
    }

    public void setTohead(String tohead) {
        this.tohead = tohead;
    }

    public String getUnick() {
        return unick;
    }

    public void setUnick(String unick) {
        this.unick = unick;
    }

    public String getTonick() {
        return tonick;
    }

    public void setTonick(String tonick) {
        this.tonick = tonick;
    }

    public int getIsfs_or_js() {
        return isfs_or_js;
    }

    public void setIsfs_or_js(int isfs_or_js) {
        this.isfs_or_js = isfs_or_js;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getChat_id() {
        return chat_id;
    }

    public void setChat_id(long chat_id) {
        this.chat_id = chat_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getTouid() {
        return touid;
    }

    public void setTouid(long touid) {
        this.touid = touid;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getSmsid() {
        return smsid;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public int getIsd() {
        return isd;
    }

    public void setIsd(int isd) {
        this.isd = isd;
    }
}
