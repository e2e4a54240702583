/*
 * On confirm, opens the find-pay-password screen with the isSetPayPwd extra set to true, then
 * dismisses the captured dialog.
 */
package com.syrivel.im.ui.activity.center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class WalletFindPayPwdAction implements TipDialog.SureClickListener {
    public final WalletActivity wallet;
    public final TipDialog dialog;

    public WalletFindPayPwdAction(WalletActivity wallet, TipDialog dialog) {
        this.wallet = wallet;
        this.dialog = dialog;
    }

    @Override
    public final void onSure() {
        Activity activity = this.wallet;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, FindPayPwdActivity.class);
        intent.putExtra("isSetPayPwd", true);
        activity.startActivity(intent);
        // The dialog is dismissed after the launch. Only the activity is null-checked, so the
        // dialog passed in must not be null.
        dialog.dismiss();
    }
}
