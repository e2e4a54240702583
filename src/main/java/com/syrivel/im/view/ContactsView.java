package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;
import java.util.ArrayList;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ContactsView {

    default void showContactInfo(ContactsEntity arg) {
    }

    default void onDeleteFriend() {
    }

    default void onBlacklistUpdated(boolean arg) {
    }

    default void onApplySent() {
    }

    default void showContactList(ArrayList arg0, String arg1) {
    }

    default void showContacts(ArrayList arg0, String arg1) {
    }
}
