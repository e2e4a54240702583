/*
 * Glide target that saves a finished image load to the gallery through QrImageUtils, using the
 * activity of the PhotoDialog that the held callback points to.
 */
package com.syrivel.im.ui.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrivel.im.util.QrImageUtils;

class BitmapSaveTarget extends SimpleTarget {

    final PhotoDialogCallback dialogHolder;

    BitmapSaveTarget(PhotoDialogCallback holer) {
        super();
        this.dialogHolder = holer;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The raw resource is cast, so the request must load a Bitmap.
        QrImageUtils.saveBitmapToGallery((Bitmap) resource, dialogHolder.dialog.getActivity());
    }


}
