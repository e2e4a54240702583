/*
 * Serializable holder for one int act value, set in the constructor and changeable through the
 * setter.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;

public class ZhangHaoZhuangTaiBean implements Serializable {
    private int act;

    public ZhangHaoZhuangTaiBean(int act) {
        this.act = act;
    }


    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
