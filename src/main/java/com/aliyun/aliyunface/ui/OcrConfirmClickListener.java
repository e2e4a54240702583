/*
 * Click handler that asks for confirmation before leaving the OCR flow. It shows the common alert
 * through showCommAlert.
 */
package com.aliyun.aliyunface.ui;

import android.view.View;

import com.aliyun.aliyunface.ui.overlay.CommAlertOverlay;

class OcrConfirmClickListener implements View.OnClickListener {

    final OcrGuideBaseActivity activity;

    OcrConfirmClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // exitFlow is reached only from onConfirm, so a cancel keeps the user in the flow.
        activity.showCommAlert(true, new CommAlertOverlay.ConfirmCallback() {
            @Override
            public void onConfirm() {
                activity.exitFlow();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
