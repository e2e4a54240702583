/*
 * Touch listener that sends every touch on its view to the activity's onCostTouch handler.
 */
package com.syrivel.im.ui.activity.market;

import android.view.MotionEvent;
import android.view.View;

public final class DescriptionTouchListener implements View.OnTouchListener {
    public final GoodsReleaseActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.onCostTouch(view, event);
        // Returning false does not consume the event, so the view still handles the touch itself
        // after the activity has seen it.
        return false;
    }

    public DescriptionTouchListener(GoodsReleaseActivity activity) {
        this.activity = activity;
    }
}
