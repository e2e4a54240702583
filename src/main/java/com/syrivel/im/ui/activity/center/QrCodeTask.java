/*
 * Permission callback that, once permission is granted, shows a progress message and schedules a
 * capture of the activity's code layout. A SaveQrCodeCallback built for the same activity receives
 * the capture result.
 */
package com.syrivel.im.ui.activity.center;

import android.widget.LinearLayout;

import com.syrivel.im.util.PermissionHelper;

public final class QrCodeTask implements PermissionHelper.PermissionCallback {
    public final MyCodeActivity activity;

    public QrCodeTask(MyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        MyCodeActivity activity = this.activity;
        LinearLayout layCode = activity.layCode;
        SaveQrCodeCallback callback = new SaveQrCodeCallback(activity);
        activity.showProgress("正在生成二维码图片");
        // The capture is posted to layCode with a 500 ms delay instead of running inline, so it
        // runs on the UI thread after this callback has returned.
        layCode.postDelayed(new QrCodeCaptureTask(activity, layCode, callback), 500L);
    }
}
