/*
 * When PermissionHelper grants the permission, launches PictureSelector from the chat fragment for
 * images, asks for compression, and returns the result under CHOOSE_REQUEST.
 */
package com.syrivel.im.ui.fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.syrivel.im.util.PermissionHelper;

/**
 * Permission callback for the chat fragment. It runs only when PermissionHelper calls
 * onGranted.
 */
public final class ChatPictureClickListener implements PermissionHelper.PermissionCallback {
    public final ChatFunctionFragment fragment;

    public ChatPictureClickListener(ChatFunctionFragment chatFunctionFragment) {
        this.fragment = chatFunctionFragment;
    }

    @Override // com.syrivel.im.util.PermissionHelper.PermissionCallback
    public final void onGranted() {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        // The third argument true is the constructor form that PictureSelector's openCamera uses.
        // The user takes a photo here instead of browsing the gallery as in
        // ChatImageSelectListener.
        PictureSelectionModel config = new PictureSelectionModel(pictureSelector, PictureConfig.TYPE_IMAGE, true);
        config.compress(true);
        config.forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
