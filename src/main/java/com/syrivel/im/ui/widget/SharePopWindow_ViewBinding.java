/*
 * Sends clicks on a SharePopWindow's first action, second action and cancel views to its
 * onViewClicked. There are no field bindings here, only listeners. Each clicked view is kept so
 * unbind can detach its listener, and unbind rejects a second call.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class SharePopWindow_ViewBinding implements Unbinder {
    private SharePopWindow target;

    private View firstActionView;

    private View secondActionView;

    private View cancelView;

    @UiThread
    public SharePopWindow_ViewBinding(SharePopWindow target, View view) {
        this.target = target;

        View view2;
        // findRequiredView throws if the inflated content lacks the id, naming onViewClicked in
        // the message.
        view2 = Utils.findRequiredView(view, R.id.first_action, "method 'onViewClicked'");
        firstActionView = view2;
        // The debouncing listener drops repeat taps that land before it re-enables itself, so one
        // double tap triggers one action and one dismiss.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.second_action, "method 'onViewClicked'");
        secondActionView = view2;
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
        SharePopWindow target = this.target;
        // this.target is nulled just after this check, so the exception marks a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners drops the views' hold on the anonymous listeners, which capture
        // target.
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
