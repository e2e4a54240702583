/*
 * Wraps one MessageInfo reference in a public field set by the constructor.
 */
package com.syrivel.im.event;

import com.syrivel.im.entity.MessageInfo;

public class MessageInfoEvent {

    public MessageInfo messageInfo;

    public MessageInfoEvent(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

}
