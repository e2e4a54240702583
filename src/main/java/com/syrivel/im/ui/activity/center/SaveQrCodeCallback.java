/*
 * Bitmap callback that saves each bitmap it receives to the device gallery through QrImageUtils,
 * passing along the MyCodeActivity it holds.
 */
package com.syrivel.im.ui.activity.center;

import android.graphics.Bitmap;

import com.syrivel.im.util.BitmapCallback;
import com.syrivel.im.util.QrImageUtils;

public final class SaveQrCodeCallback implements BitmapCallback {
   public final MyCodeActivity activity;

   public SaveQrCodeCallback(MyCodeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onBitmap(Bitmap bitmap) {
      QrImageUtils.saveBitmapToGallery(bitmap, activity);
   }
}
