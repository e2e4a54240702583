package com.syrivel.im.view;

import com.syrivel.im.entity.BalanceEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface AccountView2 {

    void onBalanceLoaded(BalanceEntity arg);

    void onCodeSent(String arg);

    void onAuthFailed();

    void onAuthSuccess();

    default void onVerificationSubmitted() {
        onAuthSuccess();
    }

    default void showBalance(BalanceEntity arg) {
        onBalanceLoaded(arg);
    }

    default void onSmsCodeSent(String arg) {
        onCodeSent(arg);
    }

    default void onSmsCodeFailed() {
        onAuthFailed();
    }
}
