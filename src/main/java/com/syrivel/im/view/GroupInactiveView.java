package com.syrivel.im.view;

import com.syrivel.im.entity.GroupMemberEntity;

import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GroupInactiveView {

    void onDeleteSuccess();

    default void onMemberRemoved() {
        onDeleteSuccess();
    }

    void showMembers(List<GroupMemberEntity> arg);

    default void showActiveUsers(List arg) {
        showMembers(arg);
    }
}
