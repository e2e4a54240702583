/*
 * Click handler that closes OcrTakePhotoActivity and reports RESULT_OK with no data Intent.
 */
package com.aliyun.aliyunface.ui;

import android.app.Activity;
import android.view.View;

/**
 * 结束Activity点击
 */
class FinishActivityClickListener implements View.OnClickListener {

    final OcrTakePhotoActivity activity;

    FinishActivityClickListener(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result has to be set before finish() for the caller to receive it.
        activity.setResult(Activity.RESULT_OK, null);
        activity.finish();
    }
}
