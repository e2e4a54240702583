/*
 * Sure-button callback for a TipDialog. It holds the confirmation order activity that the dialog
 * belongs to.
 */
package com.syrivel.im.ui.activity.market;

import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class DialogCancelListener implements TipDialog.SureClickListener {
    public final ConfirmationOrderActivity activity;

    @Override
    public final void onSure() {
        // Throws NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(activity);
        throw null;
    }

    public DialogCancelListener(ConfirmationOrderActivity activity) {
        this.activity = activity;
    }
}
