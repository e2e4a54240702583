package com.syrivel.im.view;

import com.syrivel.im.entity.GroupDetailsEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GroupManageView {

    void setSwitchState(String arg0, boolean arg1);

    default void onGroupFlagSet(String arg0, boolean arg1) {
        setSwitchState(arg0, arg1);
    }

    void showGroupDetails(GroupDetailsEntity arg);
}
