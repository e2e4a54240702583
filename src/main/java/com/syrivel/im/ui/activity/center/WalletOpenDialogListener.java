/*
 * When the TipDialog shown by SettingActivity is confirmed, starts OpenWalletActivity from that
 * activity and then dismisses the dialog.
 */
package com.syrivel.im.ui.activity.center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class WalletOpenDialogListener implements TipDialog.SureClickListener {
    public final SettingActivity activity;
    public final TipDialog dialog;

    public WalletOpenDialogListener(SettingActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSure() {
        Activity activity = this.activity;
        Dialog dialog = this.dialog;

        // A null activity throws here, before anything starts, so the dialog is left open.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, OpenWalletActivity.class));

        dialog.dismiss();
    }
}
