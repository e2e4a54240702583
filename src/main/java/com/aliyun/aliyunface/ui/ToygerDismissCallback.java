/*
 * Exit-dialog callback that, on back, dismisses ToygerActivity with the code given at construction
 * rather than a fixed one. Cancel runs no code.
 */
package com.aliyun.aliyunface.ui;

/**
 * 确认后以给定的代码关闭 ToygerActivity
 */
class ToygerDismissCallback implements ToygerActivity.ExitCallback {

    final ToygerActivity activity;
    final String value;

    ToygerDismissCallback(ToygerActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onBack() {
        activity.dismissWithCode(value);
    }

    @Override
    public void onCancel() {
        // 取消返回
    }
}
