/*
 * Stateless singleton callback that passes each received bitmap to AppUtils.shareToWeChat with a
 * second argument of 0. The private constructor leaves INSTANCE as its only instance.
 */
package com.syrivel.im.ui.activity.chat;

import android.graphics.Bitmap;

import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.BitmapCallback;

public final class BitmapSaver implements BitmapCallback {
    public static final BitmapSaver INSTANCE = new BitmapSaver();

    private BitmapSaver() {
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        AppUtils.shareToWeChat(bitmap, 0);
    }
}
