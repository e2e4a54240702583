/*
 * Bank-selection listener that keeps a reference to the cash screen for the bank chooser dialog.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.ChoseBankDialog;

public final class CashBankChoiceListener implements ChoseBankDialog.BankSelectListener {
    public final CashActivity activity;

    public CashBankChoiceListener(CashActivity activity) {
        this.activity = activity;
    }
}
