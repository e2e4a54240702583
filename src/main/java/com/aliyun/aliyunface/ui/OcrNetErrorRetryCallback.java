/*
 * Handles the network-error overlay for a failed upload. Retry clears the overlay, shows progress
 * and calls retryUpload rather than restarting the flow.
 */
package com.aliyun.aliyunface.ui;

import com.aliyun.aliyunface.log.LogLevel;
import com.aliyun.aliyunface.log.LogRecorder;
import com.aliyun.aliyunface.ui.overlay.OcrIdentityNetErrorOverlay;

/**
 * 网络错误重试回调
 */
class OcrNetErrorRetryCallback implements OcrIdentityNetErrorOverlay.NetErrorCallback {

    final OcrGuideBaseActivity activity;

    OcrNetErrorRetryCallback(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.setNetErrorOverlay(false, null);
        activity.setProgressVisible(true);
        activity.retryUpload();
    }

    @Override
    public void onCancel() {
        LogRecorder.getInstance().record(
            LogLevel.LOG_INFO, "ossFrontError", "status", "user cancel on net error");
        // The code Z6002 is shared with the OCR request cancel; only the log event name,
        // ossFrontError, tells the two apart.
        activity.showErrorAndFinish("Z6002");
    }
}
