/*
 * Binds a GoodsReleaseActivity to the price keyboard's cancel-listener type; the constructor only
 * stores the activity.
 */
package com.syrivel.im.ui.activity.market;

import com.syrivel.im.util.PriceKeyboardHelper;

public final class GoodsReleaseCallback implements PriceKeyboardHelper.CancelListener {
    public final GoodsReleaseActivity activity;

    public GoodsReleaseCallback(GoodsReleaseActivity activity) {
        this.activity = activity;
    }
}
