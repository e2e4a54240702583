/*
 * Binds UnLockSettingActivity's fingerprint and gesture Switches and its update-gesture row, and
 * routes clicks on all three to onViewClicked, which branches on the view id. unbind nulls the
 * fields and removes the three listeners, and it may run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class UnLockSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which makes a second call throw.
     */
    private UnLockSettingActivity target;
    /**
     * The raw views are kept only so unbind can detach their click listeners.
     */
    private View viewFingerprint;
    private View viewGesture;
    private View viewLayUpdate;

    @UiThread
    public UnLockSettingActivity_ViewBinding(final UnLockSettingActivity unLockSettingActivity, View view) {
        this.target = unLockSettingActivity;
        // Each of the three views is both a field and a click source, so one lookup feeds the cast
        // and the listener. castView throws if the view isn't a Switch.
        View fingerprintView = Utils.findRequiredView(view, R.id.fingerprint, "field 'fingerprint' and method 'onViewClicked'");
        unLockSettingActivity.fingerprint = Utils.castView(fingerprintView, R.id.fingerprint, "field 'fingerprint'", Switch.class);
        this.viewFingerprint = fingerprintView;
        // The click reaches doClick only after the Switch has toggled, which the activity's
        // fingerprint callback relies on when it inverts the state after a failed check.
        fingerprintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unLockSettingActivity.onViewClicked(view2);
            }
        });
        View gestureView = Utils.findRequiredView(view, R.id.gesture, "field 'gesture' and method 'onViewClicked'");
        unLockSettingActivity.gesture = Utils.castView(gestureView, R.id.gesture, "field 'gesture'", Switch.class);
        this.viewGesture = gestureView;
        gestureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unLockSettingActivity.onViewClicked(view2);
            }
        });
        View layUpdateView = Utils.findRequiredView(view, R.id.lay_update, "field 'layUpdate' and method 'onViewClicked'");
        unLockSettingActivity.layUpdate = Utils.castView(layUpdateView, R.id.lay_update, "field 'layUpdate'", RelativeLayout.class);
        this.viewLayUpdate = layUpdateView;
        // A click on the update row passes the row itself, whose id lay_update selects the
        // UpdateGestureActivity branch.
        layUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                unLockSettingActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnLockSettingActivity unLockSettingActivity = this.target;
        if (unLockSettingActivity != null) {
            this.target = null;
            unLockSettingActivity.fingerprint = null;
            unLockSettingActivity.gesture = null;
            unLockSettingActivity.layUpdate = null;
            this.viewFingerprint.setOnClickListener(null);
            this.viewFingerprint = null;
            this.viewGesture.setOnClickListener(null);
            this.viewGesture = null;
            this.viewLayUpdate.setOnClickListener(null);
            this.viewLayUpdate = null;
        } else {
            // A repeat unbind ends here because target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
