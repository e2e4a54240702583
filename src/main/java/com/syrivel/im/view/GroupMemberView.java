package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;

import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GroupMemberView {

    void onInviteSent();

    void showContacts(List<ContactsEntity> arg);

    default void onMembersInvited() {
        onInviteSent();
    }
}
