/*
 * On confirm, starts the wallet-opening screen for a result with request code 17, then dismisses
 * the dialog captured at construction.
 */
package com.syrivel.im.ui.activity.center;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class AddBankOpenWalletDismissAction implements TipDialog.SureClickListener {
    public final AddBankActivity activity;
    public final TipDialog dialog;

    public AddBankOpenWalletDismissAction(AddBankActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSure() {
        FragmentActivity activity = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // The launch happens before the dismiss. Only the activity is null-checked, so the dialog
        // passed to the constructor must not be null.
        activity.startActivityForResult(new Intent(activity, OpenWalletActivity.class), 17);
        dialog.dismiss();
    }
}
