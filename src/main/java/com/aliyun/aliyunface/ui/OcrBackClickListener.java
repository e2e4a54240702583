/*
 * Click handler for the OCR guide page's back button. It only forwards to
 * OcrGuideBaseActivity.onBackClicked, which decides what going back does.
 */
package com.aliyun.aliyunface.ui;

import android.view.View;

/**
 * OCR引导页 - 返回按钮点击
 */
class OcrBackClickListener implements View.OnClickListener {

    final OcrGuideBaseActivity activity;

    OcrBackClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClicked();
    }
}
