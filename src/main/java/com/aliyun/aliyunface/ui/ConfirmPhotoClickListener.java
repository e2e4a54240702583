/*
 * Click handler for the photo confirm button. It disables the button before calling
 * OcrTakePhotoActivity.onConfirmClicked, so later taps deliver no further clicks.
 */
package com.aliyun.aliyunface.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * 确认照片
 */
class ConfirmPhotoClickListener implements View.OnClickListener {

    final OcrTakePhotoActivity activity;
    final ImageView button;

    ConfirmPhotoClickListener(OcrTakePhotoActivity activity, ImageView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Nothing here re-enables the button.
        button.setEnabled(false);
        OcrTakePhotoActivity.onConfirmClicked(activity);
    }
}
