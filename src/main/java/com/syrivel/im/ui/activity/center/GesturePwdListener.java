/*
 * Forwards a password typed into a PwdPopWindow to the presenter of the UpdateGestureActivity it
 * was built with, which receives it through checkState.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.PwdPopWindow;

public final class GesturePwdListener implements PwdPopWindow.CodeInputListener {
    public final UpdateGestureActivity activity;

    public GesturePwdListener(UpdateGestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPasswordEntered(String password) {
        this.activity.getPresenter().checkState(password);
    }
}
