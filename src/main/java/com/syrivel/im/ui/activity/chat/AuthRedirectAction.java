/*
 * Implements the dialog's confirm callback so that pressing sure on a TipDialog opens
 * AuthenticationActivity, started from the UnfinishedRedPacketActivity held in the final field.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class AuthRedirectAction implements TipDialog.SureClickListener {
   public final UnfinishedRedPacketActivity activity;

   public AuthRedirectAction(UnfinishedRedPacketActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSure() {
      activity.startActivity(new Intent(activity, AuthenticationActivity.class));
   }
}
