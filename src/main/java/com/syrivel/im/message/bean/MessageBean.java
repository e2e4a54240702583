/*
 * Serializable record of 16 fields: message, name, nick and pic strings, int ids such as uid,
 * touid and gid, int flags, a long time, and mtype, type, sl and msggid as strings. Accessors pass
 * values straight through, so the bean is mutable and checks nothing.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {

    /**
     * mtype is a String here but an int in DanLiaoMessageBean, so code handling both must convert.
     * Compare this one with equals, not ==.
     */
    private String mtype;
    private int ctype;
    private String sl;
    private String message;
    private int touid;
    private String name;
    private int gid;
    /**
     * is_success, is_placed_top and isat are ints rather than booleans. Unset, they read 0, and
     * any int is accepted.
     */
    private int is_success;
    /**
     * msggid is spelled differently from the msgid of DanLiaoMessageBean, so a search for msgid
     * will not find it.
     */
    private String msggid;
    /**
     * time is a long. Cast to int, it wraps once the value passes 2147483647.
     */
    private long time;
    private String type;
    private int uid;
    private String pic;
    private int is_placed_top;
    private int isat;
    private String nick;

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public String getMsggid() {
        return msggid;
    }

    public void setMsggid(String msggid) {
        this.msggid = msggid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getIs_placed_top() {
        return is_placed_top;
    }

    public void setIs_placed_top(int is_placed_top) {
        this.is_placed_top = is_placed_top;
    }

    public int getIsat() {
        return isat;
    }

    public void setIsat(int isat) {
        this.isat = isat;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
