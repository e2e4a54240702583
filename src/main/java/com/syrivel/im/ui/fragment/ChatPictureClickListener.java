package com.syrivel.im.ui.fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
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
        ChatFunctionFragment chatFunctionFragment = this.fragment;
        PictureSelector pictureSelector = PictureSelector.create(chatFunctionFragment);
        PictureSelectionModel config = new PictureSelectionModel(pictureSelector, 1, true);
        config.compress(true);
        // 188 is also the value ChatImageSelectListener passes last; keep the two equal if either
        // changes.
        config.forResult(188);
    }
}
