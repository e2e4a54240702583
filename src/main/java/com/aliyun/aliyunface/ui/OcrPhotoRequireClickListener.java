/*
 * Click handler that shows the photo-requirements overlay on the OCR guide page by making it
 * visible.
 */
package com.aliyun.aliyunface.ui;

import android.view.View;

import com.aliyun.aliyunface.R;
import com.aliyun.aliyunface.ui.overlay.OcrPhotoRequireOverlay;

class OcrPhotoRequireClickListener implements View.OnClickListener {

    final OcrGuideBaseActivity activity;

    OcrPhotoRequireClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OcrPhotoRequireOverlay overlay = activity.findViewById(R.id.ocr_take_photo_require_overlay);
        // findViewById returns null when the layout has no view with this id, and the click then
        // does nothing instead of throwing.
        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
        }
    }
}
