/*
 * Serializable wrapper around one int, applyid, which reads 0 until setApplyid is called.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class FriendDetailsBean implements Serializable {

    private int applyid;

    public int getApplyid() {
        return applyid;
    }

    public void setApplyid(int applyid) {
        this.applyid = applyid;
    }
}
