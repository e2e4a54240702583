package com.syrivel.im.ui.fragment;

import com.syrivel.im.ui.adapter.MessageListAdapter;

/**
 * Carries the fragment to MessageListAdapter, whose swipe-menu buttons call its handleSwipeMenuClick.
 */
public final class MessageItemLongClickListener implements MessageListAdapter.OnSwipeMenuClickListener {
    public final MessageFragment fragment;

    public MessageItemLongClickListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }
}
