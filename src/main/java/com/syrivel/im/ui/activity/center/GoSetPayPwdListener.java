/*
 * Confirm handler for a TipDialog shown from WalletActivity. When the sure button is pressed, it
 * opens FindPayPwdActivity with the boolean extra isSetPayPwd set to true and then dismisses the
 * dialog it holds.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;

import com.syrivel.im.ui.widget.TipDialog;

public final class GoSetPayPwdListener implements TipDialog.SureClickListener {
   public final WalletActivity activity;
   public final TipDialog dialog;

   public GoSetPayPwdListener(WalletActivity activity, TipDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onSure() {
      Intent intent = new Intent(activity, FindPayPwdActivity.class);
      intent.putExtra("isSetPayPwd", true);
      activity.startActivity(intent);
      dialog.dismiss();
   }
}
