package com.syrivel.im.view;

import com.syrivel.im.entity.BalanceEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface AccountView {

    void onBalanceLoaded(BalanceEntity arg);

    void onCodeSent();

    void onBankCardAdded();

    default void onSuccess() {
        onBankCardAdded();
    }

    default void showBalance(BalanceEntity arg) {
        onBalanceLoaded(arg);
    }

    default void onResetSuccess() {
        onCodeSent();
    }
}
