/*
 * Holds one message and its adapter; a long press calls ChatAdapter.onNoticeLongClick with that
 * message and the pressed view.
 */
package com.syrivel.im.ui.adapter;

import android.view.View;

import com.syrivel.im.entity.MessageInfo;

public final class MessageOptionLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;

    public final MessageInfo message;

    public MessageOptionLongClickListener(ChatAdapter chatAdapter, MessageInfo messageInfo) {
        this.adapter = chatAdapter;
        this.message = messageInfo;
    }

    @Override
    public final boolean onLongClick(View view) {
        adapter.onNoticeLongClick(message, view);
        // True consumes the long press, so the view does not also report a plain click on release.
        return true;
    }
}
