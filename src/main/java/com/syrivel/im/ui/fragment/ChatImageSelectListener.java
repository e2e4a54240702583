/*
 * Once PermissionHelper reports the permission granted, opens the PictureSelector gallery from the
 * chat fragment with the camera tile hidden, and returns the chosen images to the fragment under
 * CHOOSE_REQUEST.
 */
package com.syrivel.im.ui.fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.syrivel.im.util.ImageEngine;
import com.syrivel.im.util.PermissionHelper;

public final class ChatImageSelectListener implements PermissionHelper.PermissionCallback {
    public final ChatFunctionFragment fragment;

    public ChatImageSelectListener(ChatFunctionFragment chatFunctionFragment) {
        this.fragment = chatFunctionFragment;
    }

    @Override // com.syrivel.im.util.PermissionHelper.PermissionCallback
    public final void onGranted() {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        PictureSelectionModel config = new PictureSelectionModel(pictureSelector, PictureConfig.TYPE_IMAGE);
        config.loadImageEngine(ImageEngine.createEngine());
        // The user must pick at least one image and at most nine, shown four per grid row;
        // MULTIPLE mode lets them all be picked in one pass.
        config.maxSelectNum(9);
        config.minSelectNum(1);
        config.imageSpanCount(4);
        config.selectionMode(PictureConfig.MULTIPLE);
        config.previewImage(true);
        config.isCamera(false);
        config.isZoomAnim(true);
        config.enableCrop(false);
        config.compress(true);
        config.cropImageWideHigh(160, 160);
        config.withAspectRatio(1, 1);
        config.rotateEnabled(false);
        // ChatPictureClickListener uses the same request code.
        config.forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
