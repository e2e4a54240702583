/*
 * Routes OCR network results to the activity's handler as message codes: 1003 on success, 1004 on
 * failure and 1005 on error.
 */
package com.aliyun.aliyunface.ui;

import com.aliyun.aliyunface.network.OcrNetworkListener;
import com.aliyun.aliyunface.network.model.OCRInfo;

/**
 * OCR请求回调
 */
class OcrRequestCallback implements OcrNetworkListener {

    final OcrGuideBaseActivity activity;

    OcrRequestCallback(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errCode, String errMessage) {
        activity.handler.sendEmptyMessage(1005);
    }

    @Override
    public void onSuccess(OCRInfo ocrInfo) {
        // The result is stored before the message is sent, so the handler already sees the new
        // ocrInfo when it handles 1003.
        activity.ocrInfo = ocrInfo;
        activity.handler.sendEmptyMessage(1003);
    }

    @Override
    public void onFailure(String code, String errorMessage) {
        // Code 2003 bypasses the handler and ends the flow with that code; e.g. "2003" finishes,
        // while "2004" sends 1004.
        if (String.valueOf(2003).equalsIgnoreCase(code)) {
            activity.showErrorAndFinish(String.valueOf(2003));
        } else {
            activity.handler.sendEmptyMessage(1004);
        }
    }
}
