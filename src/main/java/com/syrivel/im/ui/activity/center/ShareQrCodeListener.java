/*
 * Permission callback for the MyCode share task. Once permission is granted, it shows a progress
 * message and posts a QrCodeCaptureTask on layCode. The captured bitmap is sent to a
 * QrCodeSaveCallback tied to the same task.
 */
package com.syrivel.im.ui.activity.center;

import android.widget.LinearLayout;

import com.syrivel.im.util.PermissionHelper;

public final class ShareQrCodeListener implements PermissionHelper.PermissionCallback {
   public final MyCodeActivity.MyCodeShareTask owner;

   public ShareQrCodeListener(MyCodeActivity.MyCodeShareTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onGranted() {
      MyCodeActivity activity = owner.activity;
      LinearLayout layCode = activity.layCode;
      QrCodeSaveCallback callback = new QrCodeSaveCallback(owner);
      activity.showProgress("正在生成二维码图片");
      // The capture runs 500 ms later through the layout's own queue. QrCodeCaptureTask dismisses
      // the progress shown above.
      layCode.postDelayed(new QrCodeCaptureTask(activity, layCode, callback), 500L);
   }
}
