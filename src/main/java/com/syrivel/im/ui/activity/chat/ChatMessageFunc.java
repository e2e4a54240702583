package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.MessageInfo;

public final class ChatMessageFunc implements j.m.c_2 {

    public final ChatActivity activity;

    public ChatMessageFunc(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the message's time display and returns the same object.
     */
    @Override
    public final Object call(Object o) {
        ChatActivity activity = this.activity;
        MessageInfo info = (MessageInfo) o;
        activity.setShowTime(info);
        return info;
    }
}
