/*
 * Receives the captured bitmap, stores it on the activity and logs its size beside the preview
 * view's size. It then shows progress and hands off to OcrTakePhotoActivity.onPictureTaken.
 */
package com.aliyun.aliyunface.ui;

import android.graphics.Bitmap;

import com.alipay.zoloz.toyger.ToygerLog;
import com.aliyun.aliyunface.camera.PictureCallback;

class TakePictureCallback implements PictureCallback {

    final OcrTakePhotoActivity activity;

    TakePictureCallback(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
        // The bitmap is stored first so that onPictureTaken can read takenBitmap; a null bitmap
        // would throw at getWidth below.
        activity.takenBitmap = bitmap;

        ToygerLog.e("takenPictureSize, x=" + bitmap.getWidth() + " y=" + bitmap.getHeight());
        ToygerLog.e("surfaceViewSize, x=" + activity.previewView.getWidth() + " y=" + activity.previewView.getHeight());
        activity.setProgressVisible(true);
        OcrTakePhotoActivity.onPictureTaken(activity);
    }
}
