/*
 * Confirm handler for a TipDialog shown from SystemMessageActivity: pressing sure starts
 * OpenWalletActivity and then closes the dialog.
 */
package com.syrivel.im.ui.activity.chat;

import android.app.Dialog;
import android.content.Intent;

import com.syrivel.im.ui.activity.center.OpenWalletActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class OpenWalletDialogListener implements TipDialog.SureClickListener {
    public final SystemMessageActivity activity;
    public final TipDialog dialog;

    public OpenWalletDialogListener(SystemMessageActivity systemMessageActivity, TipDialog tipDialog) {
        this.activity = systemMessageActivity;
        this.dialog = tipDialog;
    }

    @Override
    public void onSure() {
        SystemMessageActivity systemMessageActivity = this.activity;
        Dialog dialog = this.dialog;
        // The activity is started before the dismiss. Both references come from the constructor,
        // so the listener must be built with the dialog it is attached to.
        systemMessageActivity.startActivity(new Intent(systemMessageActivity, OpenWalletActivity.class));
        dialog.dismiss();
    }
}
