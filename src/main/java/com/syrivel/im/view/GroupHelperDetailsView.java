package com.syrivel.im.view;

import com.syrivel.im.entity.GroupHelperDetailsEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GroupHelperDetailsView {

    void showDetails(GroupHelperDetailsEntity arg);

    void onAddSuccess();

    void onRemoveSuccess();

    void onNicknameUpdated();

    void onTokenResetSuccess();

    default void onAideAdded() {
        onAddSuccess();
    }

    default void onAideDeleted() {
        onRemoveSuccess();
    }

    default void showAideDetails(GroupHelperDetailsEntity arg) {
        showDetails(arg);
    }

    default void onAideKeyReset() {
        onTokenResetSuccess();
    }

    default void onAideNameUpdated() {
        onNicknameUpdated();
    }
}
