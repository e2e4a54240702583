/*
 * Tip-dialog confirm handler that starts AuthenticationActivity from the context it was built
 * with. Unlike OpenWalletAction, it does not dismiss the dialog itself.
 */
package com.syrivel.im.util;

import android.content.Context;
import android.content.Intent;

import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class OpenAuthenticationAction implements TipDialog.SureClickListener {
    public final Context context;

    public OpenAuthenticationAction(Context context) {
        this.context = context;
    }

    @Override // com.syrivel.im.ui.widget.TipDialog.SureClickListener
    public final void onSure() {
        Context context = this.context;
        context.startActivity(new Intent(context, AuthenticationActivity.class));
    }
}
