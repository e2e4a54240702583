package com.syrivel.im.view;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface UserAccountView {

    void onCodeSent();

    void onPasswordChanged();

    default void onChangeSuccess() {
        onPasswordChanged();
    }

    default void onOperationSuccess() {
        onCodeSent();
    }
}
