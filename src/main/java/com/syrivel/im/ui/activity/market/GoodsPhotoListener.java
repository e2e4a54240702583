/*
 * Image loader for PhotoViewer. Glide fetches each URL into the page's ImageView, and passing the
 * activity to Glide.with ties each request to that activity's lifecycle.
 */
package com.syrivel.im.ui.activity.market;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wanglu.photoviewerlibrary.PhotoViewer;

/**
 * Keeps a GoodsReleaseActivity reference and loads each viewer page's image.
 */
public final class GoodsPhotoListener implements PhotoViewer.ShowImageViewInterface {
    public final GoodsReleaseActivity activity;

    public GoodsPhotoListener(GoodsReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void show(ImageView iv, String url) {
        Glide.with(activity).load(url).into(iv);
    }
}
