/*
 * Sends the add-friend search box's text to the activity's presenter as a friend search when Enter
 * is pressed, so the keyboard can submit a search.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.KeyEvent;
import android.widget.TextView;

public final class AddFriendEditorActionListener implements TextView.OnEditorActionListener {
    public final AddFriendActivity activity;

    public AddFriendEditorActionListener(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    // Enter key (66) is consumed; the search runs when it is released (action 1)
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AddFriendActivity activity = this.activity;
        boolean handled;
        // A null event or any other key returns false, so the editor's default handling still
        // runs; Enter is claimed as soon as it goes down, but the search waits for the release.
        if (keyEvent != null && 66 == keyEvent.getKeyCode()) {
            int action = keyEvent.getAction();
            handled = true;
            if (action == 1) {
                activity.getPresenter().searchFriend(activity.search.getText().toString());
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
