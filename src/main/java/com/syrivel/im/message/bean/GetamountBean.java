package com.syrivel.im.message.bean;

import java.io.Serializable;

public class GetamountBean implements Serializable {

    private String ming;
    private String max;

    public String getMing() {
        return ming;
    }

    public void setMing(String ming) {
        this.ming = ming;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
