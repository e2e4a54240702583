/*
 * Handles the network-error overlay for the OCR request. Retry clears the overlay, shows progress
 * and restarts through the static OcrGuideBaseActivity.restartFlow. Cancel logs an ocrNetError
 * event and ends with Z6002.
 */
package com.aliyun.aliyunface.ui;

import com.aliyun.aliyunface.log.LogLevel;
import com.aliyun.aliyunface.log.LogRecorder;
import com.aliyun.aliyunface.ui.overlay.OcrIdentityNetErrorOverlay;

/**
 * 网络错误回调
 */
class OcrNetErrorCallback implements OcrIdentityNetErrorOverlay.NetErrorCallback {

    final OcrGuideBaseActivity activity;

    OcrNetErrorCallback(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.setNetErrorOverlay(false, null);
        activity.setProgressVisible(true);
        // The whole flow is restarted, unlike the upload retry, which repeats only the upload.
        OcrGuideBaseActivity.restartFlow(activity);
    }

    @Override
    public void onCancel() {
        LogRecorder.getInstance().record(
            LogLevel.LOG_INFO, "ocrNetError", "status", "user cancel on net error");
        activity.showErrorAndFinish("Z6002");
    }
}
