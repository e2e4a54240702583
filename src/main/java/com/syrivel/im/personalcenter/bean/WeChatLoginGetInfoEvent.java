/*
 * An event object that carries one public, mutable code string, set in its constructor.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class WeChatLoginGetInfoEvent implements Serializable {
    public String code;
    public WeChatLoginGetInfoEvent(String code) {
        this.code = code;
    }
}
