/*
 * Butter Knife binding for the pay-success page: the constructor finds each required view in the
 * source view, casts it, stores it in the activity's fields and routes taps on the return and
 * details views to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.syrivel.im.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private PaySuccessActivity target;

    /**
     * Only views given click listeners are kept here so unbind can remove them; details has no
     * field on the activity.
     */
    private View returnMarketView;
    private View detailsView;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the field description when the id is missing from the
        // layout, and castView throws the same way when the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = Utils.castView(view, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = Utils.castView(view, R.id.goods_name, "field 'goodsName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.type, "field 'type'");
        target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_no, "field 'orderNo'");
        target.orderNo = Utils.castView(view, R.id.order_no, "field 'orderNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time, "field 'time'");
        target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.return_market, "field 'returnMarket' and method 'onViewClicked'");
        target.returnMarket = Utils.castView(view, R.id.return_market, "field 'returnMarket'", TextView.class);
        returnMarketView = view;
        // DebouncingOnClickListener drops a click arriving before the main thread has re-enabled
        // it after the previous one, then hands the view to onViewClicked, which switches on its
        // id.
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
        PaySuccessActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsPrice = null;
        target.goodsName = null;
        target.type = null;
        target.orderNo = null;
        target.time = null;
        target.returnMarket = null;

        // Removing the listeners drops the anonymous classes that refer to the activity through
        // target.
        returnMarketView.setOnClickListener(null);
        returnMarketView = null;
        detailsView.setOnClickListener(null);
        detailsView = null;
    }
}
