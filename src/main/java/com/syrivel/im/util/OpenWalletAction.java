/*
 * Tip-dialog confirm handler that starts OpenWalletActivity from the stored context and then
 * dismisses the dialog it was given.
 */
package com.syrivel.im.util;

import android.content.Context;
import android.content.Intent;

import com.syrivel.im.ui.activity.center.OpenWalletActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class OpenWalletAction implements TipDialog.SureClickListener {
    public final Context context;
    public final TipDialog tipDialog;

    public OpenWalletAction(Context context, TipDialog tipDialog) {
        this.context = context;
        this.tipDialog = tipDialog;
    }

    @Override // com.syrivel.im.ui.widget.TipDialog.SureClickListener
    public final void onSure() {
        Context context = this.context;
        context.startActivity(new Intent(context, OpenWalletActivity.class));
        // Dismissed only after startActivity, so the dialog stays up until the launch request has
        // been issued.
        this.tipDialog.dismiss();
    }
}
