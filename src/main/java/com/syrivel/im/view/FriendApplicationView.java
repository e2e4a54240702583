package com.syrivel.im.view;

import com.syrivel.im.entity.NewFriendEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface FriendApplicationView {

    void onFriendApplyLoaded(NewFriendEntity arg);

    void onFriendAccepted();

    void onBlacklistChanged(boolean arg);

    default void onFriendStarChanged(boolean arg) {
        onBlacklistChanged(arg);
    }

    default void onAcceptSuccess() {
        onFriendAccepted();
    }

    default void showNewFriend(NewFriendEntity arg) {
        onFriendApplyLoaded(arg);
    }
}
