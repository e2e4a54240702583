/*
 * Wraps one String-to-String map; the getter returns the stored map itself, so edits through it
 * change this bean.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;
import java.util.Map;

public class XiTongXiaoXiBean implements Serializable {
    private Map<String,String> jieshouxiaoxi;

    public Map<String, String> getJieshouxiaoxi() {
        return jieshouxiaoxi;
    }

    public void setJieshouxiaoxi(Map<String, String> jieshouxiaoxi) {
        this.jieshouxiaoxi = jieshouxiaoxi;
    }
}
