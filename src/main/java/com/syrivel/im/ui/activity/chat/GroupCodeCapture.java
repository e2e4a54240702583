/*
 * Renders the group code layout to a bitmap as a Runnable. Save and share are hidden during the
 * capture; the layout is measured without constraints and drawn into its drawing cache. The copied
 * bitmap goes through flattenAlpha to the callback, or a failure toast shows if the result is
 * null. The progress indicator is dismissed in both cases.
 */
package com.syrivel.im.ui.activity.chat;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.BitmapCallback;

public final class GroupCodeCapture implements Runnable {
    public final GroupCodeActivity activity;
    public final LinearLayout layout;
    public final BitmapCallback callback;

    public GroupCodeCapture(GroupCodeActivity activity, LinearLayout layout, BitmapCallback callback) {
        this.activity = activity;
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public final void run() {
        //截图时隐藏保存和分享按钮
        activity.save.setVisibility(View.GONE);
        activity.share.setVisibility(View.GONE);
        layout.setDrawingCacheEnabled(true);
        // UNSPECIFIED lets the layout take its full content size rather than its on-screen size,
        // so the capture is not clipped.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        layout.buildDrawingCache();
        // The cache is copied before it is disabled, because setDrawingCacheEnabled(false)
        // destroys the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
        layout.setDrawingCacheEnabled(false);
        activity.save.setVisibility(View.VISIBLE);
        activity.share.setVisibility(View.VISIBLE);
        Bitmap result = AppUtils.flattenAlpha(bitmap);
        if (result != null) {
            // With a null callback, the bitmap is dropped without any message.
            if (callback != null) {
                callback.onBitmap(result);
            }
        } else {
            activity.toast("二维码图片生成失败");
        }
        activity.dismissProgress();
    }
}
