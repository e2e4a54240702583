/*
 * RxJava 1 callback that ignores the emitted value and starts LockActivity from the activity it
 * was built with. MApplication subscribes it to a five-second timer on first launch.
 */
package com.syrivel.im.base;

import android.app.Activity;
import android.content.Intent;

import com.syrivel.im.ui.activity.LockActivity;

public final class StartLockActivityAction implements rx.functions.Action1 {
    public final Activity activity;

    public StartLockActivityAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object value) {
        this.activity.startActivity(new Intent(this.activity, LockActivity.class));
    }
}
