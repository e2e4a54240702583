/*
 * Permission callback that, once granted, saves the held bitmap to the gallery through
 * QrImageUtils, with the activity as context. Both values are fixed at construction.
 */
package com.syrivel.im.ui.activity.chat;

import android.graphics.Bitmap;

import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.util.QrImageUtils;

public final class GroupCodeSaveCallback implements PermissionHelper.PermissionCallback {
    public final GroupCodeActivity activity;
    public final Bitmap bitmap;

    public GroupCodeSaveCallback(GroupCodeActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override // com.syrivel.im.util.PermissionHelper.PermissionCallback
    public final void onGranted() {
        QrImageUtils.saveBitmapToGallery(this.bitmap, this.activity);
    }
}
