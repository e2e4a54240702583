package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.TipDialog;

/**
 * Confirm handler that asks the presenter to log out.
 */
public final class BanExplainRetryAction implements TipDialog.SureClickListener {
    public final BanExplainActivity activity;

    public BanExplainRetryAction(BanExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSure() {
        this.activity.getPresenter().logout();
    }
}
