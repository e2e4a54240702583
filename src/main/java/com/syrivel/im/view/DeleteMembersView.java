package com.syrivel.im.view;

import com.syrivel.im.entity.GroupDetailsEntity;

import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface DeleteMembersView {

    void onDeleteSuccess();

    default void onMembersDeleted() {
        onDeleteSuccess();
    }

    void showMembers(List<GroupDetailsEntity.MembersBean> arg);

    default void showGroupMembers(List arg) {
        showMembers(arg);
    }
}
