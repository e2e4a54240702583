package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ContactsView2 {

    void onFriendDeleted();

    void onBlacklistChanged(boolean arg);

    void onApplySent();

    void showContact(ContactsEntity arg);
}
