/*
 * Binds MarkActivity's views from the inflated layout and routes clicks on the clear and submit
 * views to onViewClicked. The constructor looks up each required view by id and casts it into the
 * activity's field. unbind reverses this by nulling the fields and detaching both click listeners,
 * and it may run only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class MarkActivity_ViewBinding implements Unbinder {
    private MarkActivity target;

    private View clearView;
    /**
     * Holds the submit view so unbind can detach its listener.
     */
    private View view;


    @UiThread
    public MarkActivity_ViewBinding(final MarkActivity target, View source) {
        this.target = target;
        target.mark = Utils.castView(Utils.findRequiredView(source, R.id.mark, "field 'mark'"), R.id.mark, "field 'mark'", EditText.class);
        target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", EditText.class);
        target.des = Utils.castView(Utils.findRequiredView(source, R.id.des, "field 'des'"), R.id.des, "field 'des'", EditText.class);
        // This local shadows the field named view. The field is set through this.view below.
        View view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
        target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
        clearView = view;
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable has
        // run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarkActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of detaching nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mark = null;
        target.phone = null;
        target.des = null;
        target.clear = null;

        clearView.setOnClickListener(null);
        clearView = null;

        view.setOnClickListener(null);
        view = null;
    }
}
