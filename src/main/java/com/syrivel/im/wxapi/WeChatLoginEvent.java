/*
 * Holds one code string in a public field, passed around as an event object.
 */
package com.syrivel.im.wxapi;

public class WeChatLoginEvent {
    public String code;

    public WeChatLoginEvent(String code) {
        this.code = code;
    }
}
