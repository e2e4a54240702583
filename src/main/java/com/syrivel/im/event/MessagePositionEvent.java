/*
 * Pairs a MessageInfo with an int position; the single constructor sets both public fields.
 */
package com.syrivel.im.event;

import com.syrivel.im.entity.MessageInfo;

public class MessagePositionEvent {

    public MessageInfo message;
    public int position;

    public MessagePositionEvent(MessageInfo message, int position) {
        this.message = message;
        this.position = position;
    }
}
