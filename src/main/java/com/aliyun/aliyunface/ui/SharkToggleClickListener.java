/*
 * Flips the activity's sharkOpen flag, passes the new value to the preview view and swaps the
 * toggle icon to match.
 */
package com.aliyun.aliyunface.ui;

import android.view.View;
import android.widget.ImageView;

import com.aliyun.aliyunface.R;

/**
 * shark 开关切换
 */
class SharkToggleClickListener implements View.OnClickListener {

    final OcrTakePhotoActivity activity;

    SharkToggleClickListener(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both the preview and the icon read the flag after the flip, e.g. false becomes true and
        // shows ocr_open_shark.
        activity.sharkOpen = !activity.sharkOpen;
        activity.previewView.setSharkOpen(activity.sharkOpen);
        ImageView sharkImage = activity.findViewById(R.id.ocr_close_shark_img);
        // Without the image view, only the flag and the preview change.
        if (sharkImage != null) {
            if (activity.sharkOpen) {
                sharkImage.setImageResource(R.mipmap.ocr_open_shark);
            } else {
                sharkImage.setImageResource(R.mipmap.ocr_close_shark);
            }
        }
    }
}
