/*
 * Runs when the user confirms the agreement dialog. It records acceptance in ConfigManager, then
 * lets the home page activity continue past the agreement step.
 */
package com.syrivel.im.ui.activity;

import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;

public final class HomePageConfirmListener implements TipDialog.SureClickListener {
    public final HomePageActivity activity;

    @Override
    public final void onSure() {
        HomePageActivity activity = this.activity;
        // Acceptance is saved first, so the flag is already set when afterAgreementAccepted runs.
        ConfigManager.currentInstance().setAgreementAccepted("1");
        activity.afterAgreementAccepted();
    }

    public HomePageConfirmListener(HomePageActivity activity) {
        this.activity = activity;
    }
}
