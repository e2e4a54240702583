/*
 * When the user confirms a TipDialog, starts AuthenticationActivity from the stored context.
 * PushMessageReceiver uses it for the real-name prompt. Unlike OpenWalletListener, it does not
 * dismiss the dialog itself.
 */
package com.syrivel.im.service;

import android.content.Context;
import android.content.Intent;

import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class AuthenticationListener implements TipDialog.SureClickListener {
    public final Context context;

    @Override
    public final void onSure() {
        Context context = this.context;
        context.startActivity(new Intent(context, AuthenticationActivity.class));
    }

    public AuthenticationListener(Context context) {
        this.context = context;
    }
}
