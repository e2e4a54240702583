package com.syrivel.im.ui.fragment;

import android.view.View;

import com.syrivel.im.ui.adapter.MessageListAdapter;

/**
 * Opens the tapped conversation by position.
 */
public final class MessageItemClickListener implements MessageListAdapter.OnItemClickListener {
    public final MessageFragment fragment;

    public MessageItemClickListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override // com.syrivel.im.ui.adapter.MessageListAdapter.OnItemClickListener
    public final void onItemClick(View view, MessageListAdapter.ViewName viewName, int i) {
        MessageFragment messageFragment = this.fragment;
        // Clicks on any other part of the row are ignored.
        if (viewName == MessageListAdapter.ViewName.ITEM) {
            messageFragment.getPresenter().jump(i);
        }
    }
}
