/*
 * Serializable wrapper for a single string, gonggao, which reads null until setGonggao stores a
 * value.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class QunGongGaoBean implements Serializable {

    private String gonggao;

    public String getGonggao() {
        return gonggao;
    }

    public void setGonggao(String gonggao) {
        this.gonggao = gonggao;
    }
}
