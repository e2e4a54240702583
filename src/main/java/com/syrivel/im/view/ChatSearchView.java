package com.syrivel.im.view;

import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ChatSearchView {

    default void setContacts(List<ContactsEntity> arg) {
    }

    default void onAddFriendResult(AddFriendEntity arg) {
    }

    default void setGroups(List<GroupEntity> arg) {
    }

    default void onContactsLoaded(List<ContactsEntity> arg) {
    }

    default void onGroupsLoaded(List<GroupEntity> arg) {
    }

    default void onFriendAdded(AddFriendEntity arg) {
    }

    default void showSearchResult(AddFriendEntity arg) {
        onAddFriendResult(arg);
        onFriendAdded(arg);
    }

    default void showFriendList(List arg) {
        setContacts(arg);
        onContactsLoaded(arg);
    }

    default void showGroupList(List arg) {
        setGroups(arg);
        onGroupsLoaded(arg);
    }
}
