/*
 * Gives the home page activity to TipDialog as its agreement host and adds no behavior of its own.
 */
package com.syrivel.im.ui.activity;

import com.syrivel.im.ui.widget.TipDialog;

public final class HomePageCancelListener implements TipDialog.AgreementHost {
    public final HomePageActivity activity;

    public HomePageCancelListener(HomePageActivity activity) {
        this.activity = activity;
    }
}
