package com.syrivel.im.ui.activity.center;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrivel.im.util.QrImageUtils;

/**
 * Saves a loaded image to the gallery for the collection details menu.
 */
class CollectionDetailsImageTarget extends com.bumptech.glide.n.h.g_2
{
    final CollectionDetailsActivity.MenuClickAdapter loader;

    CollectionDetailsImageTarget(CollectionDetailsActivity.MenuClickAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void b(@NonNull Object drawable, @Nullable com.bumptech.glide.n.i.b_2 transition) {
        // The loaded resource must be a Bitmap; anything else throws here and progress stays
        // shown.
        QrImageUtils.saveBitmapToGallery((Bitmap) drawable, loader.activity);
        loader.activity.dismissProgress();
    }
}
