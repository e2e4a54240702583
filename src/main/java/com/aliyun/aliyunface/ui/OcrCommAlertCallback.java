/*
 * Alert callback for OcrGuideBaseActivity that ends the flow with code Z6001 when the user
 * confirms.
 */
package com.aliyun.aliyunface.ui;

import com.aliyun.aliyunface.ui.overlay.CommAlertOverlay;

class OcrCommAlertCallback implements CommAlertOverlay.ConfirmCallback {

    final OcrGuideBaseActivity activity;

    OcrCommAlertCallback(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.showErrorAndFinish("Z6001");
    }

    /**
     * Cancelling runs no code here.
     */
    @Override
    public void onCancel() {
    }
}
