package com.syrivel.im.view;

import com.syrivel.im.entity.UserEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface BanExplainView {

    void onUserInfoLoaded(UserEntity arg);

    void logout();

    default void showUserStatus(UserEntity arg) {
        onUserInfoLoaded(arg);
    }

    default void onLogout() {
        logout();
    }
}
