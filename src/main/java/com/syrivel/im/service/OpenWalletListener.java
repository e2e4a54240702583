/*
 * When the user confirms a TipDialog, starts OpenWalletActivity from the stored context and then
 * dismisses the dialog it was built with, so the prompt closes once the wallet screen is launched.
 */
package com.syrivel.im.service;

import android.content.Context;
import android.content.Intent;

import com.syrivel.im.ui.activity.center.OpenWalletActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class OpenWalletListener implements TipDialog.SureClickListener {
    public final Context context;
    public final TipDialog dialog;

    @Override
    public final void onSure() {
        Context context = this.context;
        context.startActivity(new Intent(context, OpenWalletActivity.class));
        this.dialog.dismiss();
    }

    public OpenWalletListener(Context context, TipDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
}
