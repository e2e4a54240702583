/*
 * Confirm handler for a TipDialog shown by UnfinishedRedPacketActivity: onSure opens
 * OpenWalletActivity from that activity and then dismisses the dialog.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.ui.activity.center.OpenWalletActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class OpenWalletClickListener implements TipDialog.SureClickListener {
    public final UnfinishedRedPacketActivity activity;
    public final TipDialog dialog;

    public OpenWalletClickListener(UnfinishedRedPacketActivity unfinishedRedPacketActivity, TipDialog tipDialog) {
        this.activity = unfinishedRedPacketActivity;
        this.dialog = tipDialog;
    }

    @Override
    public final void onSure() {
        UnfinishedRedPacketActivity unfinishedRedPacketActivity = this.activity;
        TipDialog tipDialog = this.dialog;
        unfinishedRedPacketActivity.startActivity(new Intent(unfinishedRedPacketActivity, OpenWalletActivity.class));
        // The dialog is dismissed after startActivity, so it closes only once the wallet screen
        // has been requested.
        tipDialog.dismiss();
    }
}
