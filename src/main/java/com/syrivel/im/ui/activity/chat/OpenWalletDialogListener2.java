/*
 * Confirm action for the open-wallet prompt on the goods-choice screen. It starts
 * OpenWalletActivity from ChoiceGoodsActivity, then dismisses the TipDialog given at construction.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.ui.activity.center.OpenWalletActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class OpenWalletDialogListener2 implements TipDialog.SureClickListener {
    public final ChoiceGoodsActivity activity;
    public final TipDialog dialog;

    public OpenWalletDialogListener2(ChoiceGoodsActivity choiceGoodsActivity, TipDialog tipDialog) {
        this.activity = choiceGoodsActivity;
        this.dialog = tipDialog;
    }

    @Override
    public final void onSure() {
        activity.startActivity(new Intent(activity, OpenWalletActivity.class));
        dialog.dismiss();
    }
}
