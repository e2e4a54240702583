package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.NewFriendEntity;
import com.syrivel.im.ui.adapter.NewFriendAdapter;

public final class NewFriendAcceptListener implements NewFriendAdapter.SwipeMenuClickListener {

    public final NewFriendActivity activity;

    public NewFriendAcceptListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    /**
     * Swipe-menu action: asks the presenter to delete the application, passing this entity's id as a
     * string.
     */
    @Override
    public final void onSwipeMenuClick(NewFriendEntity entity) {
        activity.getPresenter().rejectApply(entity.id + "");
    }
}
