/*
 * Contact callbacks; ContactsView extends this interface and gives all four no-op defaults.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;

public interface ContactsView2 {

    void onDeleteFriend();

    void onBlacklistUpdated(boolean arg);

    void onApplySent();

    void showContactInfo(ContactsEntity arg);
}
