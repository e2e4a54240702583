/*
 * On confirm, starts the wallet-opening screen as a plain launch with no result expected back,
 * then dismisses the dialog captured at construction.
 */
package com.syrivel.im.ui.activity.center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class WalletOpenWalletAction implements TipDialog.SureClickListener {
    public final WalletActivity wallet;
    public final TipDialog dialog;

    public WalletOpenWalletAction(WalletActivity wallet, TipDialog dialog) {
        this.wallet = wallet;
        this.dialog = dialog;
    }

    @Override
    public final void onSure() {
        Activity activity = this.wallet;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, OpenWalletActivity.class));
        // The dialog field is dismissed without a null check, so this listener must be built with
        // the dialog it belongs to.
        dialog.dismiss();
    }
}
