/*
 * Delivers a PrivacyEntity, and separately a boolean switch state.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.PrivacyEntity;

public interface PrivacyView {
    void showPrivacy(PrivacyEntity data);
    void updatePrivacySwitch(boolean isOpen);
}
