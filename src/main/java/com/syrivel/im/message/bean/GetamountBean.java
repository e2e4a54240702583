/*
 * Serializable pair of boxed Double values, ming and max; neither is checked against the other.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class GetamountBean implements Serializable {

    /**
     * These fields are boxed, so each is null until set, and auto-unboxing null to double throws
     * NullPointerException.
     */
    private Double ming;
    private Double max;

    public Double getMing() {
        return ming;
    }

    public void setMing(Double ming) {
        this.ming = ming;
    }

    public Double getMax() {
        return max;
    }

    public void setMax(Double max) {
        this.max = max;
    }
}
