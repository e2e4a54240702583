package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.GroupEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ForwardView {

    void onFriendsLoaded(List<ContactsEntity> arg);

    void onGroupsLoaded(List<GroupEntity> arg);

    void onGroupDetailsLoaded(GroupDetailsEntity arg);

    default void showGroups(List arg) {
        onGroupsLoaded(arg);
    }

    default void showGroupDetails(GroupDetailsEntity arg) {
        onGroupDetailsLoaded(arg);
    }

    default void showFriends(List arg) {
        onFriendsLoaded(arg);
    }
}
