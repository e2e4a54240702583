/*
 * Click handler for the shutter. The button is disabled before
 * OcrTakePhotoActivity.onShutterClicked runs, so a second tap delivers no click.
 */
package com.aliyun.aliyunface.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * 快门点击
 */
class ShutterClickListener implements View.OnClickListener {

    final OcrTakePhotoActivity activity;
    final ImageView button;

    ShutterClickListener(OcrTakePhotoActivity activity, ImageView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.setEnabled(false);
        OcrTakePhotoActivity.onShutterClicked(activity);
    }
}
