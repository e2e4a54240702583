package com.syrivel.im.view;

import com.syrivel.im.entity.AddGroupEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GroupJoinView {

    void onJoinGroupSuccess();

    default void onJoinSuccess() {
        onJoinGroupSuccess();
    }

    void onAddGroupSuccess(AddGroupEntity arg);
}
