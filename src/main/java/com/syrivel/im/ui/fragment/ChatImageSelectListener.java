package com.syrivel.im.ui.fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.syrivel.im.util.ImageEngine;
import com.syrivel.im.util.PermissionHelper;

/**
 * Permission callback that configures and opens the picture selector for the chat fragment.
 */
public final class ChatImageSelectListener implements PermissionHelper.PermissionCallback {
    public final ChatFunctionFragment fragment;

    public ChatImageSelectListener(ChatFunctionFragment chatFunctionFragment) {
        this.fragment = chatFunctionFragment;
    }

    @Override // com.syrivel.im.util.PermissionHelper.PermissionCallback
    public final void onOptionSelected() {
        ChatFunctionFragment chatFunctionFragment = this.fragment;
        PictureSelector pictureSelector = PictureSelector.create(chatFunctionFragment);
        // Every setting below is applied before c(188), which stays the last call.
        PictureSelectionModel config = new PictureSelectionModel(pictureSelector, 1);
        config.h(ImageEngine.createEngine());
        config.i(9);
        config.j(1);
        config.e(4);
        config.m(2);
        config.k(true);
        config.f(false);
        config.g(true);
        config.b(false);
        config.a(true);
        config.d(160, 160);
        config.n(1, 1);
        config.l(false);
        // Same value as in ChatPictureClickListener.
        config.c(188);
    }
}
