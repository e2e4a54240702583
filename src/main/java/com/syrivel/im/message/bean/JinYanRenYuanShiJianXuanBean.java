/*
 * Serializable bean pairing a boolean isxz with an int time and a separate string, stringtime.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class JinYanRenYuanShiJianXuanBean implements Serializable {

    private boolean isxz;
    private int time;
    /**
     * Nothing keeps stringtime in step with time, so setting one leaves the other as it was.
     */
    private String stringtime;

    public boolean isIsxz() {
        return isxz;
    }

    public void setIsxz(boolean isxz) {
        this.isxz = isxz;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getStringtime() {
        return stringtime;
    }

    public void setStringtime(String stringtime) {
        this.stringtime = stringtime;
    }
}
