/*
 * Final step after clearing the cache, run on the main thread: it hides the loading indicator and
 * shows a completion toast through BaseActivity. SettingCacheClearListener posts it with
 * runOnUiThread.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.base.BaseActivity;

public final class SettingLoadingDismissTask implements Runnable {
    public final SettingActivity activity;

    public SettingLoadingDismissTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        activity.toast("清理完成");
    }
}
