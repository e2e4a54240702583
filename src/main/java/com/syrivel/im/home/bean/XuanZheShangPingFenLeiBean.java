/*
 * Serializable holder of a single name string, which is null until set.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;

public class XuanZheShangPingFenLeiBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
