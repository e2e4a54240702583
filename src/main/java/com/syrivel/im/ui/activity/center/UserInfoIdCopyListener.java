/*
 * On long press, copies the text of the UserInfoActivity's id view to the clipboard as plain text
 * labelled "chat", then shows a short toast through the application context.
 */
package com.syrivel.im.ui.activity.center;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.syrivel.im.base.MApplication;

public final class UserInfoIdCopyListener implements View.OnLongClickListener {
 public final UserInfoActivity activity;

 @Override
 public final boolean onLongClick(View view) {
  UserInfoActivity activity = this.activity;
  ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("chat", activity.id.getText().toString()));
  Toast.makeText(MApplication.appContext, "已复制到粘贴板", Toast.LENGTH_SHORT ).show();
  // Returning true consumes the long press, so no regular click follows it.
  return true;
 }

 public UserInfoIdCopyListener(UserInfoActivity activity) {
  this.activity = activity;
 }
}
