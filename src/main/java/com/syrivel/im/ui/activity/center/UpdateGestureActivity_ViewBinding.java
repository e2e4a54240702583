/*
 * Binds the gesture screen to its layout. The constructor finds the indicator, tip and lock views,
 * stores them into the activity's fields, and routes clicks on lay_forget to onViewClicked. unbind
 * undoes all of this once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.syrivel.im.R;

public class UpdateGestureActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private UpdateGestureActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View clickView;

    @UiThread
    public UpdateGestureActivity_ViewBinding(final UpdateGestureActivity target, View view) {
        this.target = target;
        // findRequiredView fails if the id is absent; the quoted text names the field in that
        // error message.
        target.indicatorView = Utils.castView(Utils.findRequiredView(view, R.id.indicatorView, "field 'indicatorView'"), R.id.indicatorView, "field 'indicatorView'", PatternIndicatorView.class);
        target.tip = Utils.castView(Utils.findRequiredView(view, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
        target.lockView = Utils.castView(Utils.findRequiredView(view, R.id.lockView, "field 'lockView'"), R.id.lockView, "field 'lockView'", PatternLockerView.class);
        clickView = Utils.findRequiredView(view, R.id.lay_forget, "method 'onViewClicked'");
        // Debounced, so rapid repeated taps are collapsed into a single onViewClicked.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateGestureActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicatorView = null;
        target.tip = null;
        target.lockView = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
