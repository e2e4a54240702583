package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.TipDialog;

/**
 * Confirms logout through the UserInfoActivity presenter when the dialog's sure button fires.
 */
public final class LogoutClickListener
implements TipDialog.SureClickListener {
    public final UserInfoActivity activity;

    @Override
    public final void onSure() {
        this.activity.getPresenter().loadUserProfile();
    }

    public LogoutClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
}
