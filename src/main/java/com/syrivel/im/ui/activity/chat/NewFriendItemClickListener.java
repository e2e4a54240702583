package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.NewFriendEntity;
import com.syrivel.im.ui.adapter.NewFriendAdapter;

public final class NewFriendItemClickListener implements NewFriendAdapter.SwipeMenuClickListener {

    public final NewFriendActivity activity;

    public NewFriendItemClickListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks the presenter to delete the application, passing the entity's id as a string built by
     * concatenation.
     */
    @Override
    public final void onSwipeMenuClick(NewFriendEntity entity) {
        activity.getPresenter().rejectApply(entity.id + "");
    }
}
