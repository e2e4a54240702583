/*
 * Runnable that clears Glide's disk cache, using SettingActivity as the context.
 */
package com.syrivel.im.ui.activity.center;

import java.util.Objects;
import com.bumptech.glide.Glide;

public final class SettingGlideClearTask implements Runnable {

    public SettingGlideClearTask(SettingActivity activity) {
        this.activity = activity;
    }

    public final SettingActivity activity;
    @Override
    public final void run() {
        SettingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Glide requires clearDiskCache to run off the main thread, so this task has to be
        // executed on a background thread.
        Glide.get(activity).clearDiskCache();
    }
}
