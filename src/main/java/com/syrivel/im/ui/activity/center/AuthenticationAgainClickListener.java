/*
 * Asks the presenter for a new SMS code when the "again" view is tapped, but only while that view
 * is enabled.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

public final class AuthenticationAgainClickListener implements View.OnClickListener {
    public final AuthenticationActivity activity;

    public AuthenticationAgainClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.again.isEnabled()) {
            // The view is disabled before the request, which blocks repeat taps; something else
            // has to re-enable it before another code can be requested.
            this.activity.again.setEnabled(false);
            this.activity.getPresenter().requestSmsCode();
        }
    }
}
