/*
 * Renders a MyCodeActivity layout into a bitmap, with the activity's save and share buttons hidden
 * so they don't appear in the image. The capture is passed through AppUtils.flattenAlpha. A
 * non-null result goes to the optional callback, and a null one shows a failure toast. The
 * progress indicator is dismissed on both paths, so this task pairs with a showProgress call made
 * before it is posted.
 */
package com.syrivel.im.ui.activity.center;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.BitmapCallback;

public final class QrCodeCaptureTask implements Runnable {
   public final MyCodeActivity activity;
   public final LinearLayout layout;
   public final BitmapCallback callback;

   public QrCodeCaptureTask(MyCodeActivity activity, LinearLayout layout, BitmapCallback callback) {
      this.activity = activity;
      this.layout = layout;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // Hide the buttons while the layout is rendered into a bitmap
      activity.save.setVisibility(View.GONE);
      activity.share.setVisibility(View.GONE);
      layout.setDrawingCacheEnabled(true);
      // Measuring with UNSPECIFIED on both axes lets the layout take its full natural size, so the
      // capture is not limited by the parent's bounds.
      layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
              View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
      layout.buildDrawingCache();
      Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
      layout.setDrawingCacheEnabled(false);
      // The buttons come back only after the drawing cache has been built and copied, so they stay
      // GONE for the whole capture.
      activity.save.setVisibility(View.VISIBLE);
      activity.share.setVisibility(View.VISIBLE);
      Bitmap result = AppUtils.flattenAlpha(bitmap);
      if (result != null) {
         // A null callback is allowed; the bitmap is then simply dropped, although progress is
         // still dismissed below.
         if (callback != null) {
            callback.onBitmap(result);
         }
      } else {
         activity.toast("二维码图片生成失败");
      }
      activity.dismissProgress();
   }
}
