/*
 * Closes the bank-adding screen on cancel, but only when the current user's isPayWallet flag is
 * false. The flag is read live from the config at the moment of cancel rather than from a stored
 * snapshot.
 */
package com.syrivel.im.ui.activity.center;

import android.app.Activity;

import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;

import java.util.Objects;

public final class AddBankCancelAction implements TipDialog.CancelClickListener {
    public final AddBankActivity activity;

    public AddBankCancelAction(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        Activity ctx = this.activity;
        Objects.requireNonNull(ctx);
        if (!ConfigManager.currentInstance().getUserInfo().isPayWallet) {
            ctx.finish();
        }
    }
}
