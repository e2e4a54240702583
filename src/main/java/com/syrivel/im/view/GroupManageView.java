package com.syrivel.im.view;

import com.syrivel.im.entity.GroupDetailsEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GroupManageView {

    void setSwitchState(String flag, boolean state);

    default void onGroupFlagSet(String flag, boolean state) {
        setSwitchState(flag, state);
    }

    void showGroupDetails(GroupDetailsEntity arg);
}
