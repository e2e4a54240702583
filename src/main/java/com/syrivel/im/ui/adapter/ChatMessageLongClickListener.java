/*
 * Forwards a long press on a chat item to the owning ChatAdapter's onTransferLongClick, passing
 * the message bound to this listener and the view that was pressed.
 */
package com.syrivel.im.ui.adapter;

import android.view.View;

import com.syrivel.im.entity.MessageInfo;

/**
 * 聊天条目内容长按监听事件
 *
 */
public final class ChatMessageLongClickListener implements View.OnLongClickListener {

    public final ChatAdapter adapter;
    public final MessageInfo message;

    public ChatMessageLongClickListener(ChatAdapter adapter, MessageInfo message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returning true marks the long press as consumed, so no ordinary click is delivered after
        // it.
        adapter.onTransferLongClick(message, v);
        return true;
    }
}
