/*
 * When the tip dialog's confirm button is pressed, asks the given SettingActivity's presenter to
 * run checkLoginState.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.TipDialog;

public final class LogoutConfirmListener implements TipDialog.SureClickListener {
    public final SettingActivity activity;

    @Override
    public final void onSure() {
        this.activity.getPresenter().checkLoginState();
    }

    public LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }
}
