/*
 * Price-keyboard confirm callback. It hides the activity's price selection layout.
 */
package com.syrivel.im.ui.activity.market;

import android.view.View;

import com.syrivel.im.util.PriceKeyboardHelper;

public final class PriceSelectHider implements PriceKeyboardHelper.ConfirmListener {
    public final GoodsReleaseActivity activity;

    @Override
    public final void hidePriceSelect() {
        // GONE rather than INVISIBLE, so the price layout also gives up its space in the parent.
        activity.layPriceSelect.setVisibility(View.GONE);
    }

    public PriceSelectHider(GoodsReleaseActivity activity) {
        this.activity = activity;
    }
}
