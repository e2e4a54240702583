/*
 * Wraps one IMMessageEntity reference in a public field set by the constructor.
 */
package com.syrivel.im.event;

import com.belletor.im.bean.IMMessageEntity;

public class MessageEvent {

    public IMMessageEntity message;

    public MessageEvent(IMMessageEntity message) {
        this.message = message;
    }

}
