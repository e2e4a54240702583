/*
 * Selection listener for SexPickerDialog that keeps a reference to the UserInfoActivity it was
 * created for.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.SexPickerDialog;

public final class UserInfoSexListener implements SexPickerDialog.OnSexSelectedListener {
   public final UserInfoActivity activity;

   public UserInfoSexListener(UserInfoActivity activity) {
      this.activity = activity;
   }
}
