/*
 * Pick listener for ForbiddenPickerDialog that holds SettingForbiddenActivity; the class body has
 * only that reference.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.ui.widget.ForbiddenPickerDialog;

public final class SettingForbiddenPickerListener implements ForbiddenPickerDialog.OnForbiddenPickListener {

    public final SettingForbiddenActivity activity;

    public SettingForbiddenPickerListener(SettingForbiddenActivity activity) {
        this.activity = activity;
    }

}
