// Stand-in for the Aliyun face verification SDK (com.aliyun.aliyunface, not served): its camera helper
// (sample size for decoding a bitmap at about the wanted size).
package com.aliyun.aliyunface.camera;

import android.graphics.BitmapFactory;

public class CameraUtils {

    /**
     * The largest power of 2 that keeps both sides at or above the wanted size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
