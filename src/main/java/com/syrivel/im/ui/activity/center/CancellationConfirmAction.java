/*
 * On confirm, asks the presenter to load the cancellation request; the presenter is not called
 * unless the dialog's confirm button is pressed.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.TipDialog;

public final class CancellationConfirmAction implements TipDialog.SureClickListener {
    public final CancellationActivity activity;

    public CancellationConfirmAction(CancellationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSure() {
        this.activity.getPresenter().loadCancellation();
    }
}
