/*
 * Confirm handler that launches the wallet-opening screen without a request code and then closes
 * the captured dialog, leaving the wallet screen beneath.
 */
package com.syrivel.im.ui.activity.center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class WalletOpenWalletDialogAction implements TipDialog.SureClickListener {
    public final WalletActivity wallet;
    public final TipDialog dialog;

    public WalletOpenWalletDialogAction(WalletActivity wallet, TipDialog dialog) {
        this.wallet = wallet;
        this.dialog = dialog;
    }

    @Override
    public final void onSure() {
        Activity activity = this.wallet;
        Dialog dialog = this.dialog;
        // Only the activity is null-checked; a null dialog would fail at dismiss, after the new
        // screen has already been started.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, OpenWalletActivity.class));
        dialog.dismiss();
    }
}
