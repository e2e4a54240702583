/*
 * RxJava Action1 that, when a value arrives, moves to the main thread through runOnUiThread. There
 * SettingLoadingDismissTask hides the loading indicator and reports that clearing is complete.
 */
package com.syrivel.im.ui.activity.center;

import rx.functions.Action1;

public final class SettingCacheClearListener implements Action1 {

    public SettingCacheClearListener(SettingActivity activity) {
        this.activity = activity;
    }

    public final SettingActivity activity;
    @Override
    public final void call(Object o) {
        SettingActivity activity = this.activity;
        // The emitted item must be a Long, otherwise this cast throws ClassCastException.
        Long l = (Long) o;
        activity.runOnUiThread(new SettingLoadingDismissTask(activity));
    }
}
