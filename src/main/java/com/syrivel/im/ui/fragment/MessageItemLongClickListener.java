package com.syrivel.im.ui.fragment;

import com.syrivel.im.ui.adapter.MessageListAdapter;

/**
 * Swipe-menu handler for the message list. i is the row position.
 */
public final class MessageItemLongClickListener implements MessageListAdapter.OnSwipeMenuClickListener {
    public final MessageFragment fragment;

    public MessageItemLongClickListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override // com.syrivel.im.ui.adapter.MessageListAdapter.OnSwipeMenuClickListener
    public final void onSwipeMenuClickListener(int i, int i2) {
        MessageFragment messageFragment = this.fragment;
        // -1 pins the chat to the top; any other value removes the row.
        if (i2 == -1) {
            messageFragment.getPresenter().setTopChat(i);
        } else {
            messageFragment.getPresenter().removeData(i);
        }
    }
}
