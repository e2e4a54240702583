/*
 * Permission callback for the scan screen. Once access is granted, it opens a gallery picker for
 * exactly one image, with no camera entry and no cropping, and returns the choice to ScanActivity
 * under CHOOSE_REQUEST.
 */
package com.syrivel.im.ui.activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.syrivel.im.util.ImageEngine;
import com.syrivel.im.util.PermissionHelper;

public final class PictureSelectorCallback implements PermissionHelper.PermissionCallback {
    public final ScanActivity activity;

    @Override
    public final void onGranted() {
        // configure and launch the picture selector
        PictureSelector selector = PictureSelector.create(activity);
        PictureSelectionModel model = new PictureSelectionModel(selector, PictureConfig.TYPE_IMAGE);
        model.loadImageEngine(ImageEngine.getInstance());
        // The minimum and maximum are both 1 and SINGLE mode is used, so the result always holds
        // one image.
        model.maxSelectNum(1);
        model.minSelectNum(1);
        model.imageSpanCount(4);
        model.selectionMode(PictureConfig.SINGLE);
        model.previewImage(true);
        model.isCamera(false);
        model.isZoomAnim(true);
        model.enableCrop(false);
        // The chosen image is compressed before it is handed back.
        model.compress(true);
        model.cropImageWideHigh(160, 160);
        model.withAspectRatio(1, 1);
        model.rotateEnabled(false);
        // The result arrives in ScanActivity's onActivityResult with request code CHOOSE_REQUEST.
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public PictureSelectorCallback(ScanActivity activity) {
        this.activity = activity;
    }
}
