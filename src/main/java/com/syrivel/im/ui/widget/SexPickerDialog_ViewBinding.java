/*
 * Connects a SexPickerDialog to its inflated views. The constructor looks up the WheelView for the
 * sex field and sends clicks on the cancel and confirm buttons to the dialog's onViewClicked.
 * unbind later reverses each of these steps. The two button views are kept in fields only so that
 * unbind can detach their listeners.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.syrivel.im.R;

public class SexPickerDialog_ViewBinding implements Unbinder {
    private SexPickerDialog target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public SexPickerDialog_ViewBinding(final SexPickerDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field if the id is absent from source.
        // castView does the same if the view is not a WheelView, so a wrong layout fails at bind
        // time.
        target.sex = Utils.castView(Utils.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
        cancelView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onViewClicked once.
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
        SexPickerDialog target = this.target;
        // target is nulled on the next line, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sex = null;

        // Listeners are removed before the references are dropped, so the buttons stop calling
        // into the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
