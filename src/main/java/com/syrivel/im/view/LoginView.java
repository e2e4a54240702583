package com.syrivel.im.view;

import com.syrivel.im.entity.LoginEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface LoginView {

    void onCodeSent();

    void onLoginSuccess(LoginEntity arg);

    default void onBindSuccess() {
        onCodeSent();
    }
}
