/*
 * Opens the authentication screen when the user confirms a TipDialog. onSure starts
 * AuthenticationActivity from the stored ChoiceGoodsActivity, and requireNonNull makes a null
 * activity fail with NullPointerException before any intent is built.
 */
package com.syrivel.im.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;

import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class AuthRedirectListener implements TipDialog.SureClickListener {
    public final ChoiceGoodsActivity activity;

    public AuthRedirectListener(ChoiceGoodsActivity choiceGoodsActivity) {
        this.activity = choiceGoodsActivity;
    }

    @Override
    public final void onSure() {
        Activity topActivity = this.activity;
        Objects.requireNonNull(topActivity);
        topActivity.startActivity(new Intent(topActivity, AuthenticationActivity.class));
    }
}
