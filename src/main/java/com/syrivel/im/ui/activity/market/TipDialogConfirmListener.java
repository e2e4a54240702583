/*
 * TipDialog cancel handler that finishes the activity held by the given
 * BankPayActivity.PayWebViewClient when the dialog's cancel action fires.
 */
package com.syrivel.im.ui.activity.market;

import com.syrivel.im.ui.widget.TipDialog;

public final class TipDialogConfirmListener implements TipDialog.CancelClickListener {
    public final BankPayActivity.PayWebViewClient owner;

    public TipDialogConfirmListener(BankPayActivity.PayWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        this.owner.activity.finish();
    }
}
