package com.syrivel.im.ui.activity.center;

import android.graphics.Bitmap;

import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.BitmapCallback;

/**
 * Stateless, so a single shared instance serves every caller. It passes the bitmap to shareToWeChat
 * with the argument 0.
 */
public final class SaveBitmapCallback implements BitmapCallback {
   public static final SaveBitmapCallback INSTANCE = new SaveBitmapCallback();

   private SaveBitmapCallback() {
   }

   @Override
   public final void onBitmap(Bitmap bitmap) {
      AppUtils.shareToWeChat(bitmap, 0);
   }
}
