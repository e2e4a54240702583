/*
 * Sends clicks on a SystemMenuPopWindow's item and cancel views to its onViewClicked, with no
 * field bindings. Each clicked view is stored so unbind can detach its listener, and a second
 * unbind throws.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class SystemMenuPopWindow_ViewBinding implements Unbinder {
    private SystemMenuPopWindow target;

    private View itemView;

    private View cancelView;

    @UiThread
    public SystemMenuPopWindow_ViewBinding(SystemMenuPopWindow target, View view) {
        this.target = target;

        View view2;
        // findRequiredView throws if the inflated content lacks the id.
        view2 = Utils.findRequiredView(view, R.id.item, "method 'onViewClicked'");
        itemView = view2;
        // The debouncing wrapper drops a repeat tap before it re-enables, so deleteSession is
        // triggered once per double tap.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.cancel, "method 'onViewClicked'");
        cancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMenuPopWindow target = this.target;
        // this.target is nulled right after the check, which makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners releases the anonymous listeners that capture target.
        itemView.setOnClickListener(null);
        itemView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
