/*
 * Long-click listener that passes its bound message and the pressed view to the chat adapter's
 * onVideoLongClick.
 */
package com.syrivel.im.ui.adapter;

import android.view.View;

import com.syrivel.im.entity.MessageInfo;

public final class PrimaryLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final MessageInfo message;

    @Override
    public final boolean onLongClick(View view) {
        adapter.onVideoLongClick(message, view);
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }

    public PrimaryLongClickListener(ChatAdapter adapter, MessageInfo message) {
        this.adapter = adapter;
        this.message = message;
    }
}
