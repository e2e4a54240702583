package com.syrivel.im.ui.fragment;

import com.syrivel.im.ui.adapter.MessageListAdapter;

/**
 * Carries the fragment to MessageListAdapter, which opens the tapped conversation itself.
 */
public final class MessageItemClickListener implements MessageListAdapter.OnItemClickListener {
    public final MessageFragment fragment;

    public MessageItemClickListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }
}
