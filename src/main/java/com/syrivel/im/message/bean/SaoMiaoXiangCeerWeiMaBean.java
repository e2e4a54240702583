/*
 * Same shape as SaoMaBean: the constructor takes the message and only a getter exposes it.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class SaoMiaoXiangCeerWeiMaBean implements Serializable {
    private String message;

    public SaoMiaoXiangCeerWeiMaBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
