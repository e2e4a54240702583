/*
 * On the dialog's cancel button, closes the bank-adding screen unless the isPayWallet flag of the
 * captured balance is set.
 */
package com.syrivel.im.ui.activity.center;

import android.app.Activity;

import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class AddBankBalanceCancelAction implements TipDialog.CancelClickListener {
    public final AddBankActivity activity;
    /**
     * This is the balance snapshot passed in at construction. Its flag is read at cancel time and
     * is not refreshed.
     */
    public final BalanceEntity balance;

    public AddBankBalanceCancelAction(AddBankActivity activity, BalanceEntity balance) {
        this.activity = activity;
        this.balance = balance;
    }

    @Override
    public final void onCancel() {
        Activity ctx = this.activity;
        Objects.requireNonNull(ctx);
        if (!this.balance.isPayWallet) {
            ctx.finish();
        }
    }
}
