/*
 * Connects a DetailedInfoPopWindow to views found under a source view. The constructor looks up
 * four required views by id, stores the blacklist one in the target's field, and routes clicks on
 * all four to the target's single onViewClicked handler. The binding keeps its own references to
 * those views so that unbind can later detach their listeners. unbind must come after construction
 * and may run only once.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class DetailedInfoPopWindow_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private DetailedInfoPopWindow target;

    private View viewBlacklist;

    private View viewRecommend;

    private View viewDelete;

    private View viewCancelButton;

    @UiThread
    public DetailedInfoPopWindow_ViewBinding(final DetailedInfoPopWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so a layout missing this view
        // fails at bind time rather than on the first click.
        view = Utils.findRequiredView(source, R.id.blacklist, "field 'blacklist' and method 'onViewClicked'");
        target.blacklist = Utils.castView(view, R.id.blacklist, "field 'blacklist'", TextView.class);
        viewBlacklist = view;
        // The debouncing listener drops a click that arrives right after another accepted one, so
        // a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // recommend, delete and cancel_button have no target field; only their clicks are wired,
        // and the handler tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.recommend, "method 'onViewClicked'");
        viewRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
        viewCancelButton = view;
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
        DetailedInfoPopWindow target = this.target;
        // Reading target and then nulling it makes a second unbind throw instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blacklist = null;

        // Removing the listeners stops these views from keeping the anonymous listeners, and
        // through them the target, reachable.
        viewBlacklist.setOnClickListener(null);
        viewBlacklist = null;
        viewRecommend.setOnClickListener(null);
        viewRecommend = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
    }
}
