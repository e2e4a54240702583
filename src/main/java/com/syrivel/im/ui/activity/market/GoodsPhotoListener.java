package com.syrivel.im.ui.activity.market;

/**
 * Keeps a GoodsReleaseActivity reference and declares no methods of its own.
 */
public final class GoodsPhotoListener implements com.wanglu.photoviewerlibrary.b_2.a_2 {
    public final GoodsReleaseActivity activity;

    public GoodsPhotoListener(GoodsReleaseActivity activity) {
        this.activity = activity;
    }
}
