/*
 * Item-click listener for the new-friend adapter that holds NewFriendActivity; its body has only
 * the constructor.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.ui.adapter.NewFriendAdapter;

public final class NewFriendAdapterListener implements NewFriendAdapter.ItemClickListener {

    public final NewFriendActivity activity;

    public NewFriendAdapterListener(NewFriendActivity activity) {
        this.activity = activity;
    }

}
