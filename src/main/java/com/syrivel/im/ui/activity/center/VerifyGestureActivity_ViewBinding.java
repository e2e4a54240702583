/*
 * Wires a VerifyGestureActivity to its inflated layout. The constructor stores the tip text, the
 * pattern lock view, the indicator and the back arrow on the activity. It also routes clicks on
 * the back arrow and the password button to onViewClicked. unbind clears those fields and both
 * listeners, and it may run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.syrivel.im.R;

public class VerifyGestureActivity_ViewBinding implements Unbinder {
    private VerifyGestureActivity target;

    /**
     * These two views are kept only so unbind can remove their listeners; the password button is
     * not exposed on the activity.
     */
    private View viewBack;
    private View viewPwd;

    @UiThread
    public VerifyGestureActivity_ViewBinding(VerifyGestureActivity target, View source) {
        this.target = target;

        View view;
        target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
        target.lockView = Utils.castView(Utils.findRequiredView(source, R.id.lockView, "field 'lockView'"), R.id.lockView, "field 'lockView'", PatternLockerView.class);
        target.indicatorView = Utils.castView(Utils.findRequiredView(source, R.id.indicatorView, "field 'indicatorView'"), R.id.indicatorView, "field 'indicatorView'", PatternIndicatorView.class);
        // The back arrow is both a field and a click target, which is how the activity can hide it
        // in mode 0 and still handle its clicks.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // The debounced listeners ignore a repeated tap that arrives before the first is handled,
        // so one double tap cannot open two password popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd, "method 'onViewClicked'");
        viewPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyGestureActivity target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tip = null;
        target.lockView = null;
        target.indicatorView = null;
        target.back = null;

        // Detaching both listeners drops their references to the activity, so taps after teardown
        // do nothing.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPwd.setOnClickListener(null);
        viewPwd = null;
    }
}
