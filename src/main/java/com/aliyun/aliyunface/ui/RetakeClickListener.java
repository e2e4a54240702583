/*
 * Click handler for the retake button. It disables the button, so later taps deliver no clicks,
 * and then calls OcrTakePhotoActivity.onRetakeClicked.
 */
package com.aliyun.aliyunface.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * 重拍按钮
 */
class RetakeClickListener implements View.OnClickListener {

    final OcrTakePhotoActivity activity;
    final ImageView button;

    RetakeClickListener(OcrTakePhotoActivity activity, ImageView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.setEnabled(false);
        OcrTakePhotoActivity.onRetakeClicked(activity);
    }
}
