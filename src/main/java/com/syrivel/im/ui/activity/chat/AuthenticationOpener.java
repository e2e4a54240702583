/*
 * Opens AuthenticationActivity when a TipDialog's sure action fires. The held
 * SystemMessageActivity serves as the launching context and as the Intent's package context, so it
 * must be set before onSure runs.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class AuthenticationOpener implements TipDialog.SureClickListener {
    public final SystemMessageActivity activity;

    public AuthenticationOpener(SystemMessageActivity systemMessageActivity) {
        this.activity = systemMessageActivity;
    }

    @Override
    public final void onSure() {
        SystemMessageActivity systemMessageActivity = this.activity;
        systemMessageActivity.startActivity(new Intent(systemMessageActivity, AuthenticationActivity.class));
    }
}
