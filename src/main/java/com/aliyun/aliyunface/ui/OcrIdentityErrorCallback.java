/*
 * Handles the OCR recognition-failure overlay. Retry clears the overlay through
 * setIdentityErrorOverlay(false, null) and then moves on with goToNext; close runs no code.
 */
package com.aliyun.aliyunface.ui;

import com.aliyun.aliyunface.ui.overlay.OcrIdentityErrorOverlay;

/**
 * OCR识别失败回调
 */
class OcrIdentityErrorCallback implements OcrIdentityErrorOverlay.ErrorCallback {

    final OcrGuideBaseActivity activity;

    OcrIdentityErrorCallback(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.setIdentityErrorOverlay(false, null);
        activity.goToNext();
    }

    @Override
    public void onClose() {
    }
}
