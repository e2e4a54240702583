/*
 * Connects the views of NewFriendWhetherToaddActivity's layout to the activity's fields and sends
 * clicks from four of them to target.onViewClicked, using ButterKnife's Finder. The constructor
 * looks up every view, casts it, and stores it on the target. For each clickable view it also
 * keeps a reference here so that unbind can detach the listener later. unbind must run only once
 * after construction: it clears the target's fields, removes the listeners, and then drops the
 * target.
 */
package com.syrivel.im.maillist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class NewFriendWhetherToaddActivity_ViewBinding<T extends NewFriendWhetherToaddActivity> implements Unbinder {
    /**
     * Stays non-null until unbind finishes. A null value is how a second unbind call is detected.
     */
    protected T target;

    /**
     * The clickable views are held separately because unbind nulls the target's fields first but
     * still needs these views to remove their listeners.
     */
    private View imageFanhuiClickView;
    private View tvTianjiahaoyouClickView;
    private View tvJujuClickView;
    private View tvShenqingjiahaoyouClickView;

    public NewFriendWhetherToaddActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredView fails with an error if the id is missing from the layout. The
        // description string only serves to make that error message readable.
        View view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
        target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
        imageFanhuiClickView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same handler, so onViewClicked has to tell
                // them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // call, so no reference to them is kept here.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
        target.id = finder.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
        // The local variable is reused. The previous view is already saved in its own field, so
        // overwriting it loses nothing.
        view = finder.findRequiredView(source, R.id.tv_tianjiahaoyou, "field 'tvTianjiahaoyou' and method 'onViewClicked'");
        target.tvTianjiahaoyou = finder.castView(view, R.id.tv_tianjiahaoyou, "field 'tvTianjiahaoyou'", TextView.class);
        tvTianjiahaoyouClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_juju, "field 'tvJuju' and method 'onViewClicked'");
        target.tvJuju = finder.castView(view, R.id.tv_juju, "field 'tvJuju'", TextView.class);
        tvJujuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shenqingjiahaoyou, "field 'tvShenqingjiahaoyou' and method 'onViewClicked'");
        target.tvShenqingjiahaoyou = finder.castView(view, R.id.tv_shenqingjiahaoyou, "field 'tvShenqingjiahaoyou'", TextView.class);
        tvShenqingjiahaoyouClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, so unbind only has to null this field.
        target.tvBeijujue = finder.findRequiredViewAsType(source, R.id.tv_beijujue, "field 'tvBeijujue'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // After this point every bound field on the activity reads null, so code that runs later
        // must not touch them.
        target.imageFanhui = null;
        target.tvTitle = null;
        target.rltitle = null;
        target.header = null;
        target.name = null;
        target.sex = null;
        target.id = null;
        target.tvTianjiahaoyou = null;
        target.tvJuju = null;
        target.tvShenqingjiahaoyou = null;
        target.tvBeijujue = null;

        // The anonymous listeners capture target. Removing them stops the views from keeping the
        // activity reachable.
        imageFanhuiClickView.setOnClickListener(null);
        imageFanhuiClickView = null;
        tvTianjiahaoyouClickView.setOnClickListener(null);
        tvTianjiahaoyouClickView = null;
        tvJujuClickView.setOnClickListener(null);
        tvJujuClickView = null;
        tvShenqingjiahaoyouClickView.setOnClickListener(null);
        tvShenqingjiahaoyouClickView = null;

        // Cleared last, so the null check above only trips once the whole teardown has completed.
        this.target = null;
    }
}
