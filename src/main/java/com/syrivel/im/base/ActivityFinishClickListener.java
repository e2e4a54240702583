/*
 * Click listener that finishes the activity passed to its constructor, whichever view was clicked,
 * and keeps a reference to that activity.
 */
package com.syrivel.im.base;

import android.view.View;

public final class ActivityFinishClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ActivityFinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
