/*
 * Long-click handler fixed to one message at construction; a long press passes it with the view to
 * ChatAdapter.onH5LongClick.
 */
package com.syrivel.im.ui.adapter;

import android.view.View;

import com.syrivel.im.entity.MessageInfo;

public final class MessageForwardLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;

    public final MessageInfo message;

    public MessageForwardLongClickListener(ChatAdapter chatAdapter, MessageInfo messageInfo) {
        this.adapter = chatAdapter;
        this.message = messageInfo;
    }

    @Override
    public final boolean onLongClick(View view) {
        adapter.onH5LongClick(message, view);
        // Returning true marks the long press as handled, which stops a normal click from also
        // firing.
        return true;
    }
}
