/*
 * Confirm handler for the open-wallet prompt that FindPayPwdActivity shows after a wallet result.
 * It launches OpenWalletActivity for a result with request code 17, the value that activity's
 * onActivityResult checks.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class OpenWalletDialogListener implements TipDialog.SureClickListener {
    public final FindPayPwdActivity activity;

    @Override
    public final void onSure() {
        FragmentActivity activity = this.activity;
        // Throws NullPointerException if the listener was built with a null activity, before any
        // launch happens.
        Objects.requireNonNull(activity);
        activity.startActivityForResult(new Intent(activity, OpenWalletActivity.class), 17);
    }

    public OpenWalletDialogListener(FindPayPwdActivity activity) {
        this.activity = activity;
    }
}
