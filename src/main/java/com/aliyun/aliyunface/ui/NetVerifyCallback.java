/*
 * Maps the outcomes of network face verification onto finish codes for ToygerActivity, logging
 * each under the netVerifyRes event before finishing. A pass finishes with Z5120 and a comparison
 * failure with Z1027. A server error finishes with the server's own code, and a failed validation
 * with that code prefixed by VerifyError_.
 */
package com.aliyun.aliyunface.ui;

import com.aliyun.aliyunface.log.LogLevel;
import com.aliyun.aliyunface.log.LogRecorder;
import com.aliyun.aliyunface.network.VerifyListener;

/**
 * 网络请求验证结果回调
 */
class NetVerifyCallback implements VerifyListener {

    final ToygerActivity activity;

    NetVerifyCallback(ToygerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LogRecorder.getInstance().record(
            LogLevel.LOG_INFO, "netVerifyRes", "status", "success",
            "verify", "success");
        activity.finishWithCode("Z5120");
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        LogRecorder.getInstance().record(
            LogLevel.LOG_ERROR, "netVerifyRes", "status", "fail",
            "msg", "Face Compare onError, code=" + errorCode + " errMsg=" + errorMessage);
        activity.finishWithCode("Z1027");
    }

    @Override
    public void onServerError(String errorCode, String errorMessage) {
        LogRecorder.getInstance().record(
            LogLevel.LOG_ERROR, "netVerifyRes", "status", "fail",
            "msg", "Server Internal onError, code=" + errorCode + " errMsg=" + errorMessage);
        // The server's code is passed through unchanged, so the caller receives exactly what the
        // server sent.
        activity.finishWithCode(errorCode);
    }

    @Override
    public void onValidateFail(String errorCode, String errorMessage, String verifyResult) {
        // This is logged at info level with status success because the request itself went
        // through; only the verification result is false.
        LogRecorder.getInstance().record(
            LogLevel.LOG_INFO, "netVerifyRes", "status", "success",
            "verify", "false", "msg",
            "Face Compare onValidateFail, retCodeSub=" + errorCode + " retMessageSub="
                + errorMessage + " srvRes=" + verifyResult);

        // 错误码统一前缀 VerifyError_
        String finalCode = "VerifyError_" + errorCode;
        // For example, errorCode 12 finishes as VerifyError_12.
        activity.finishWithCode(finalCode);
    }
}
