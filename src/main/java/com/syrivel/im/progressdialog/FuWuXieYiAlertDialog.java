/*
 * An AlertDialog that turns off both back-key and outside-touch cancelling, so only its buttons
 * can close it.
 */
package com.syrivel.im.progressdialog;

import android.content.Context;

/**
 * 首次启动的服务协议与隐私政策提示：同 AlertDialog，必须点按钮才能关闭
 */
public class FuWuXieYiAlertDialog extends AlertDialog {

    public FuWuXieYiAlertDialog(Context context) {
        super(context);
    }

    @Override
    public AlertDialog builder() {
        // super.builder() must run first, because the dialog is created there.
        super.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }
}
