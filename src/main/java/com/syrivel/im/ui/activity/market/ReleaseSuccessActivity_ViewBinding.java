/*
 * Butter Knife binding for the release-success page: the constructor looks up each required view
 * by id, casts it and stores it on the activity, and routes taps on the return, back and details
 * views to onViewClicked through debouncing listeners. unbind clears those fields and listeners
 * and throws if called a second time.
 */
package com.syrivel.im.ui.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class ReleaseSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind nulls it, which is how a repeated unbind is detected.
     */
    private ReleaseSuccessActivity target;

    /**
     * Kept only so unbind can remove their click listeners; of the three, only the return view is
     * also a field on the activity.
     */
    private View returnMarketView;
    private View backView;
    private View detailsView;

    @UiThread
    public ReleaseSuccessActivity_ViewBinding(ReleaseSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the field description if the id is absent, and castView
        // throws if the found view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.image, "field 'goodsImg'");
        target.goodsImg = Utils.castView(view, R.id.image, "field 'goodsImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = Utils.castView(view, R.id.goods_name, "field 'goodsName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.price, "field 'price'");
        target.price = Utils.castView(view, R.id.price, "field 'price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.is_new, "field 'isNew'");
        target.isNew = Utils.castView(view, R.id.is_new, "field 'isNew'", TextView.class);
        view = Utils.findRequiredView(source, R.id.return_market, "field 'returnMarket' and method 'onViewClicked'");
        target.returnMarket = Utils.castView(view, R.id.return_market, "field 'returnMarket'", TextView.class);
        returnMarketView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled it after the previous one, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.details, "method 'onViewClicked'");
        detailsView = view;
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
        ReleaseSuccessActivity target = this.target;
        // Fails loudly on a second call instead of touching already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.goodsName = null;
        target.price = null;
        target.isNew = null;
        target.returnMarket = null;

        // Removing the listeners drops the anonymous classes holding the activity, so the views no
        // longer refer to it.
        returnMarketView.setOnClickListener(null);
        returnMarketView = null;
        backView.setOnClickListener(null);
        backView = null;
        detailsView.setOnClickListener(null);
        detailsView = null;
    }
}
