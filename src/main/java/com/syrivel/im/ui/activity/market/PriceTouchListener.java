/*
 * Touch listener that sends every touch on its view to the activity's onFreightTouch handler.
 */
package com.syrivel.im.ui.activity.market;

import android.view.MotionEvent;
import android.view.View;

public final class PriceTouchListener implements View.OnTouchListener {
    public final GoodsReleaseActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.onFreightTouch(view, event);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public PriceTouchListener(GoodsReleaseActivity activity) {
        this.activity = activity;
    }
}
