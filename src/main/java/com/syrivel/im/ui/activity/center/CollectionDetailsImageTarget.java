/*
 * Glide target that receives a loaded image and saves it to the gallery through the owning
 * activity. It hides the progress indicator whether the load succeeds or fails.
 */
package com.syrivel.im.ui.activity.center;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrivel.im.util.QrImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class CollectionDetailsImageTarget extends SimpleTarget
{
    final CollectionDetailsActivity.MenuClickAdapter loader;

    CollectionDetailsImageTarget(CollectionDetailsActivity.MenuClickAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void onResourceReady(@NonNull Object drawable, @Nullable Transition transition) {
        // The resource is cast to Bitmap, so the request must be loaded as a bitmap or this cast
        // throws.
        QrImageUtils.saveBitmapToGallery((Bitmap) drawable, loader.activity);
        loader.activity.dismissProgress();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        loader.activity.dismissProgress();
    }
}
