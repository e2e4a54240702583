/*
 * Writes the string confirmed in the single-choice picker into the activity's reason text view,
 * replacing any earlier choice.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.SinglePickerDialog;

public final class ApplySaleReasonPicker implements SinglePickerDialog.OnPickerConfirmListener {
    public final ApplySaleActivity activity;

    public ApplySaleReasonPicker(ApplySaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(String result) {
        this.activity.reason.setText(result);
    }
}
