/*
 * Butter Knife binding for ForbiddenActivity: the constructor finds the switch and the list by id
 * and assigns them to the activity's fields. It attaches debouncing click listeners to the switch
 * and the add button, and both call onViewClicked. The two clicked views are kept so unbind can
 * detach their listeners; unbind clears everything and may run only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class ForbiddenActivity_ViewBinding implements Unbinder {
    private ForbiddenActivity target;

    private View forbiddenView;
    private View addView;

    @UiThread
    public ForbiddenActivity_ViewBinding(ForbiddenActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, so such a layout fails
        // at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.forbidden, "field 'forbidden' and method 'onViewClicked'");
        target.forbidden = Utils.castView(view, R.id.forbidden, "field 'forbidden'", Switch.class);
        forbiddenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        target.forbiddenList = Utils.castView(Utils.findRequiredView(source, R.id.forbidden_list, "field 'forbiddenList'"), R.id.forbidden_list, "field 'forbiddenList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForbiddenActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.forbidden = null;
        target.forbiddenList = null;

        forbiddenView.setOnClickListener(null);
        forbiddenView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
