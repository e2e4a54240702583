/*
 * Carries a single smsid string in a Serializable holder; getSmsid returns null until it is set.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class QunLiaoChaZhaoLiaoTianJiLuBean implements Serializable {

    private String smsid;

    public String getSmsid() {
        return smsid;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }
}
