/*
 * Fills the six widget fields of GengHuanShouJiHaoActivity by resource id when constructed. The
 * change-number text and the back container get debouncing listeners that forward to
 * onViewClicked. Both views are kept privately so unbind can detach them after nulling the fields.
 * unbind works once before target becomes null.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class GengHuanShouJiHaoActivity_ViewBinding<T extends GengHuanShouJiHaoActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove these two listeners.
     */
    private View tvGenghuanshoujihaoView;
    private View rlFanhuiView;

    public GengHuanShouJiHaoActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // image_fanhui is bound as a plain field with no listener; clicks on it reach no handler
        // here unless the rl_fanhui container receives them.
        target.imageFanhui = finder.findRequiredViewAsType(source, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.tv_genghuanshoujihao, "field 'tvGenghuanshoujihao' and method 'onViewClicked'");
        target.tvGenghuanshoujihao = finder.castView(view, R.id.tv_genghuanshoujihao, "field 'tvGenghuanshoujihao'", TextView.class);
        tvGenghuanshoujihaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The back container is the clickable back control on this screen, routed to
        // onViewClicked's rl_fanhui case.
        view = finder.findRequiredView(source, R.id.rl_fanhui, "field 'rlFanhui' and method 'onViewClicked'");
        target.rlFanhui = finder.castView(view, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
        rlFanhuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageFanhui = null;
        target.tvTitle = null;
        target.rltitle = null;
        target.tvGenghuanshoujihao = null;
        target.tvPhone = null;
        target.rlFanhui = null;

        // The listeners capture target, so detaching them stops these views from keeping the
        // activity reachable.
        tvGenghuanshoujihaoView.setOnClickListener(null);
        tvGenghuanshoujihaoView = null;
        rlFanhuiView.setOnClickListener(null);
        rlFanhuiView = null;

        this.target = null;
    }
}
