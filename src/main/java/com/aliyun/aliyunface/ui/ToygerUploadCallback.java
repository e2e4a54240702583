/*
 * Reacts to the uploads of ToygerActivity's files. Every pre-upload check passes. Any upload error
 * is logged and finishes the activity with a code picked from the error message or the file index.
 * A run with no failures logs the success count and continues through
 * ToygerActivity.onUploadSucceeded.
 */
package com.aliyun.aliyunface.ui;

import com.aliyun.aliyunface.log.LogLevel;
import com.aliyun.aliyunface.log.LogRecorder;
import com.aliyun.aliyunface.network.OssUploader;

/**
 * OSS上传请求回调
 */
class ToygerUploadCallback implements OssUploader.UploadCallback {

    final ToygerActivity activity;

    ToygerUploadCallback(ToygerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onUploadCheck(int code, String fileType, String errorMessage) {
        // Returns true whatever the code, file type or message.
        return true;
    }

    @Override
    public boolean onUploadError(int idx, String endPoint, String fileName, String errMsg) {
        LogRecorder.getInstance().record(
            LogLevel.LOG_ERROR, "ossUploadFileError", "idx", String.valueOf(idx),
            "fileName", fileName, "errMsg", errMsg);
        // 默认错误码
        String errorCode = "";
        // An InvalidAccessKeyId message takes precedence over the index. Otherwise indexes 0, 1
        // and 2 map to Z1026, Z5112 and Z5113, e.g. idx 1 gives Z5112, and any other index keeps
        // the initial default.
        if ("InvalidAccessKeyId".equalsIgnoreCase(errMsg)) {
            errorCode = "Z6003";
        } else if (0 == idx) {
            errorCode = "Z1026";
        } else if (1 == idx) {
            errorCode = "Z5112";
        } else if (2 == idx) {
            errorCode = "Z5113";
        }
        activity.finishWithCode(errorCode);
        // Returns false after the activity has already been told to finish.
        return false;
    }

    @Override
    public void onUploadFinished(int success, int failed) {
        // Success is reported only when no upload failed, e.g. 3 and 0 proceeds but 3 and
        // 3 does not.
        if (0 == failed) {
            // 全部上传成功
            LogRecorder.getInstance().record(
                LogLevel.LOG_INFO, "ossUploadFileSuccess", "count", String.valueOf(success));
            ToygerActivity.onUploadSucceeded(activity);
        }
    }
}
