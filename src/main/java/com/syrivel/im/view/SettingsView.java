package com.syrivel.im.view;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface SettingsView {

    void onCodeSent();

    void onPasswordFound();

    void onPayPasswordSet();

    default void onPasswordReset() {
        onPasswordFound();
    }

    default void onSmsSent() {
        onCodeSent();
    }

    default void onPasswordSet() {
        onPayPasswordSet();
    }
}
