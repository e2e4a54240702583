/*
 * Runnable that starts photo capture by calling OcrTakePhotoActivity.startCapture for the held
 * activity, so the start can be posted to a queue.
 */
package com.aliyun.aliyunface.ui;

/**
 * 拍照启动任务
 */
class OcrTakePhotoStartTask implements Runnable {

    final OcrTakePhotoActivity activity;

    OcrTakePhotoStartTask(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OcrTakePhotoActivity.startCapture(activity);
    }
}
