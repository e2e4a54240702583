/*
 * Injects a SinglePickerDialog's wheel and title into its fields and sends clicks on its cancel
 * and sure buttons to onViewClicked. unbind clears the fields and detaches both listeners. The
 * button views are kept only so unbind can reach them.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.syrivel.im.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;

public class SinglePickerDialog_ViewBinding implements Unbinder {
    private SinglePickerDialog target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public SinglePickerDialog_ViewBinding(final SinglePickerDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws here, so a layout without the wheel or
        // title fails at bind time.
        target.wheel = Utils.castView(Utils.findRequiredView(source, R.id.wheel, "field 'wheel'"), R.id.wheel, "field 'wheel'", WheelView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
        cancelView = view;
        // Both buttons share onViewClicked, which switches on the id. The debouncing wrapper
        // ignores taps repeated before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SinglePickerDialog target = this.target;
        // this.target is cleared next, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, setupPicker would meet null wheel and title.
        target.wheel = null;
        target.title = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
