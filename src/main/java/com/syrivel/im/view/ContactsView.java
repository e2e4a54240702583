package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;

import java.util.List;

/**
 * Shared by the contacts tab (the list) and the contact details screen (ContactsView2's calls);
 * each screen takes only its own calls.
 */
public interface ContactsView extends ContactsView2 {

    default void showContacts(List<ContactsEntity> contacts, String num) {
    }

    @Override
    default void onDeleteFriend() {
    }

    @Override
    default void onBlacklistUpdated(boolean arg) {
    }

    @Override
    default void onApplySent() {
    }

    @Override
    default void showContactInfo(ContactsEntity arg) {
    }
}
