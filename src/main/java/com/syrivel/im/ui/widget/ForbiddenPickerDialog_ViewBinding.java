/*
 * Binds a ForbiddenPickerDialog to its inflated layout. The constructor looks up the three wheel
 * views into the dialog's fields and sends clicks on the cancel and confirm buttons to the
 * dialog's onViewClicked, and unbind undoes all of it. The binding keeps the dialog and both
 * button views so that unbind can detach the listeners. It may be called once, after which the
 * dialog's wheel fields are null.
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

public class ForbiddenPickerDialog_ViewBinding implements Unbinder {
    private ForbiddenPickerDialog target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public ForbiddenPickerDialog_ViewBinding(final ForbiddenPickerDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so the layout must hold day, hour,
        // minute and the two buttons onViewClicked tells apart by id.
        target.day = Utils.castView(Utils.findRequiredView(source, R.id.day, "field 'day'"), R.id.day, "field 'day'", WheelView.class);
        target.hour = Utils.castView(Utils.findRequiredView(source, R.id.hour, "field 'hour'"), R.id.hour, "field 'hour'", WheelView.class);
        target.minute = Utils.castView(Utils.findRequiredView(source, R.id.minute, "field 'minute'"), R.id.minute, "field 'minute'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
        cancelView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
        confirmView = view;
        // Both buttons share one handler, which must tell them apart by the clicked view's id.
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
        ForbiddenPickerDialog target = this.target;
        // A second unbind throws rather than passing silently, because target is cleared just
        // below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.day = null;
        target.hour = null;
        target.minute = null;

        // Listeners are removed before the view references are dropped, so the buttons no longer
        // hold the anonymous listeners, which in turn hold the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
