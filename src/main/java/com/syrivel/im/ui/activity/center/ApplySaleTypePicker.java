/*
 * Copies the option confirmed in the single-choice picker into the activity's type text view,
 * overwriting what was shown before.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.SinglePickerDialog;

public final class ApplySaleTypePicker implements SinglePickerDialog.OnPickerConfirmListener {
    public final ApplySaleActivity activity;

    public ApplySaleTypePicker(ApplySaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(String result) {
        this.activity.type.setText(result);
    }
}
