/*
 * Receives a rendered bitmap, saves it to a file with QrImageUtils, and uploads that file through
 * OssUploader, passing the share listener and the bitmap on to a QrImageCallback that handles the
 * upload result.
 */
package com.syrivel.im.ui.activity.chat;

import android.graphics.Bitmap;

import com.syrivel.im.ui.widget.SharePopWindow;
import com.syrivel.im.util.BitmapCallback;
import com.syrivel.im.util.QrImageUtils;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.oss.OssUploader;

import java.util.Objects;

public final class ShareBitmapListener implements BitmapCallback {
    public final GroupCodeActivity.ShareMenuListener shareListener;

    public ShareBitmapListener(GroupCodeActivity.ShareMenuListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        GroupCodeActivity.ShareMenuListener onMenuClickListener = this.shareListener;
        // A null listener fails here, before the bitmap is written.
        Objects.requireNonNull(onMenuClickListener);
        String filePath = QrImageUtils.saveBitmapToFile(bitmap);
        // The saved file path serves both to build the object key and as the upload source.
        OssUploader.getInstance().upload(TimeUtils.buildObjectKey(1, filePath), filePath, new QrImageCallback(onMenuClickListener, bitmap));
    }
}
