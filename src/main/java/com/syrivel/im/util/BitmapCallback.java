/*
 * Single-method callback interface for receiving a Bitmap result.
 */
package com.syrivel.im.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
