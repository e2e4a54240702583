package com.syrivel.im.view;

import com.syrivel.im.entity.GroupEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GroupChatView {

    void showGroups(List<GroupEntity> arg);

    default void showGroupList(List arg) {
        showGroups(arg);
    }
}
