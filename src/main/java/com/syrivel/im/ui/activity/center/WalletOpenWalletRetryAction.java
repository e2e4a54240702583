/*
 * Starts the wallet-opening screen when the dialog is confirmed, then dismisses that dialog. No
 * result is requested, so the wallet screen gets no result back from the opening screen.
 */
package com.syrivel.im.ui.activity.center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class WalletOpenWalletRetryAction implements TipDialog.SureClickListener {
    public final WalletActivity wallet;
    public final TipDialog dialog;

    public WalletOpenWalletRetryAction(WalletActivity wallet, TipDialog dialog) {
        this.wallet = wallet;
        this.dialog = dialog;
    }

    @Override
    public final void onSure() {
        Activity activity = this.wallet;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // The launch comes first, and the dialog is closed only after the new screen has been
        // requested.
        activity.startActivity(new Intent(activity, OpenWalletActivity.class));
        dialog.dismiss();
    }
}
