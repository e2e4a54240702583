/*
 * Pairs a ChoiceGoodsActivity with the list position a price dialog was opened for, for that
 * dialog's click callback.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.ui.widget.UpdatePriceDialog;

public final class PriceDialogListener implements UpdatePriceDialog.OnDialogClickListener {

    public final ChoiceGoodsActivity activity;
    public final int position;

    public PriceDialogListener(ChoiceGoodsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
