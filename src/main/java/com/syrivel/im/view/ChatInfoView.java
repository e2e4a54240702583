package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ChatInfoView {

    void onClearTimeChanged(int arg);

    void onSettingChanged(String arg0, boolean arg1);

    void showContact(ContactsEntity arg);

    default void onSwitchUpdated(String arg0, boolean arg1) {
        onSettingChanged(arg0, arg1);
    }

    default void onStatusUpdated(int arg) {
        onClearTimeChanged(arg);
    }
}
