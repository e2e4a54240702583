package com.syrivel.im.ui.activity.center;

import android.graphics.Bitmap;

import com.syrivel.im.util.BitmapCallback;
import com.syrivel.im.util.QrImageUtils;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.oss.OssUploader;

/**
 * After the QR code bitmap is ready, saves it locally and then uploads the same file.
 */
public final class QrCodeSaveCallback implements BitmapCallback {

   public final MyCodeActivity.MyCodeShareTask owner;

   public QrCodeSaveCallback(MyCodeActivity.MyCodeShareTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onBitmap(Bitmap bitmap) {
      QrImageUtils.saveBitmapToGallery(bitmap, owner.activity);
      String path = QrImageUtils.saveBitmapToFile(bitmap);
      // The path comes from saveBitmapToFile, and the bitmap is handed on so the upload callback can use
      // it.
      OssUploader.getInstance().upload(TimeUtils.buildUploadKey(1, path), path, new MyCodeUploadCallback(owner, bitmap));
   }
}
