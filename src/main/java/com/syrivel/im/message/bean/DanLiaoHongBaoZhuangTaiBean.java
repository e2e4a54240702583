/*
 * Serializable bean holding two ints, position and type. Its accessors store and return values
 * unchanged, with no range check.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class DanLiaoHongBaoZhuangTaiBean implements Serializable {

    private int position;
    private int type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
