package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.TipDialog;

/**
 * Confirms the WeChat unbinding through the UserInfoActivity presenter on the dialog's sure button.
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
