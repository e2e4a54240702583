package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ChatInfoView {

    void onClearTimeChanged(int arg);

    void onSettingChanged(String field, boolean isOn);

    void showContact(ContactsEntity arg);

    default void onSwitchUpdated(String field, boolean isOn) {
        onSettingChanged(field, isOn);
    }

    default void onStatusUpdated(int arg) {
        onClearTimeChanged(arg);
    }
}
