/*
 * Exit-dialog callback for ToygerActivity. Confirming back logs a userBack event of type
 * guidPageClose and finishes with Z1008; cancel runs no code.
 */
package com.aliyun.aliyunface.ui;

import com.aliyun.aliyunface.log.LogLevel;
import com.aliyun.aliyunface.log.LogRecorder;

/**
 * ToygerActivity返回按钮回调
 */
class ToygerBackCallback implements ToygerActivity.ExitCallback {

    final ToygerActivity activity;

    ToygerBackCallback(ToygerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        LogRecorder.getInstance().record(
            LogLevel.LOG_INFO, "userBack", "type", "guidPageClose");
        activity.finishWithCode("Z1008");
    }

    @Override
    public void onCancel() {
        // 取消返回
    }
}
