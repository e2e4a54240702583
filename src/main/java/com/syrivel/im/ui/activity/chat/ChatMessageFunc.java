/*
 * RxJava map step that runs ChatActivity.setShowTime on each MessageInfo and passes the same
 * object downstream.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.MessageInfo;
import rx.functions.Func1;

public final class ChatMessageFunc implements Func1 {

    public final ChatActivity activity;

    public ChatMessageFunc(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call(Object o) {
        ChatActivity activity = this.activity;
        // Input must be a MessageInfo, or the cast throws ClassCastException.
        MessageInfo info = (MessageInfo) o;
        activity.setShowTime(info);
        return info;
    }
}
