/*
 * Gives GoodsSearchActivity's search field focus and opens the soft keyboard on it when run.
 */
package com.syrivel.im.ui.activity.market;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class GoodsSearchFocusRunnable implements Runnable {

    public final GoodsSearchActivity activity;

    public GoodsSearchFocusRunnable(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GoodsSearchActivity activity = this.activity;
        activity.search.setFocusable(true);
        // Focus comes before showSoftInput, which acts on the focused view. If the input service
        // is missing, the keyboard step is skipped.
        activity.search.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(activity.search, 0);
        }
    }
}
