/*
 * Password-entry listener for PwdPopWindow that forwards each entered password to checkState on
 * the VerifyGestureActivity presenter.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.PwdPopWindow;

public final class VerifyGesturePwdListener implements PwdPopWindow.CodeInputListener {
   public final VerifyGestureActivity activity;

   public VerifyGesturePwdListener(VerifyGestureActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPasswordEntered(String password) {
      activity.getPresenter().checkState(password);
   }
}
