/*
 * Click handler for the next button. It forwards to OcrGuideBaseActivity.goToNext, the same call
 * the identity-error retry makes.
 */
package com.aliyun.aliyunface.ui;

import android.view.View;

class OcrNextClickListener implements View.OnClickListener {

    final OcrGuideBaseActivity activity;

    OcrNextClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goToNext();
    }
}
