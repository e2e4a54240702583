/*
 * Pairs a MessageInfo with an int messageType, both public and mutable, and both set together by
 * the one constructor.
 */
package com.syrivel.im.message.bean;

import com.syrivel.im.entity.MessageInfo;

public class SendUploadMessageEvent {
    public MessageInfo messageInfo;

    public SendUploadMessageEvent(MessageInfo messageInfo, int messageType) {
        this.messageInfo = messageInfo;
        this.messageType = messageType;
    }

    public int messageType;
}
