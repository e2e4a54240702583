/*
 * Confirm handler for a TipDialog shown from WalletActivity. When the sure button is pressed, it
 * opens AddBankActivity from the wallet screen and then dismisses the dialog it was built with.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;

import com.syrivel.im.ui.widget.TipDialog;

public final class GoAddBankListener implements TipDialog.SureClickListener {
   public final WalletActivity activity;
   public final TipDialog dialog;

   public GoAddBankListener(WalletActivity activity, TipDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onSure() {
      activity.startActivity(new Intent(activity, AddBankActivity.class));
      dialog.dismiss();
   }
}
