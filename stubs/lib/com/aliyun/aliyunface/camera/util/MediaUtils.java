// Stand-in for the Aliyun face verification SDK (com.aliyun.aliyunface, not served): its media helper
// (bitmap to JPEG bytes).
package com.aliyun.aliyunface.camera.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class MediaUtils {

    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
