package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the order-details views into OrderDetailsActivity by resource id and routes six clickable
 * views to its onViewClicked. Binding must run on the UI thread, and unbind may be called only
 * once.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    private View applyRefundView;
    private View applySaleView;
    private View sureView;
    private View refundView;
    private View deliverView;
    private View contactView;

    /**
     * Every id must exist in source and hold the cast type. Otherwise Utils.findRequiredView or
     * Utils.castView throws here, and the quoted text names the field in that error.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The same local view is reused for each clickable widget. Its field is set and its
        // listener attached before the variable is reassigned.
        view = Utils.findRequiredView(source, 2131230855, "field 'applyRefund' and method 'onViewClicked'");
        target.applyRefund = Utils.castView(view, 2131230855, "field 'applyRefund'", TextView.class);
        // The raw view is kept separately because unbind nulls target.applyRefund before it
        // removes listeners.
        applyRefundView = view;
        // DebouncingOnClickListener keeps rapid repeated taps from reaching onViewClicked more
        // than once in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the constructor parameter, not this.target, so clearing
                // the field in unbind does not detach it. Only setOnClickListener(null) does.
                target.onViewClicked(p0);
            }
        });
        // All six clickable views call the same onViewClicked, so the activity has to tell them
        // apart by view.getId().
        view = Utils.findRequiredView(source, 2131230856, "field 'applySale' and method 'onViewClicked'");
        target.applySale = Utils.castView(view, 2131230856, "field 'applySale'", TextView.class);
        applySaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131231816, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, 2131231816, "field 'sure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131231667, "field 'refund' and method 'onViewClicked'");
        target.refund = Utils.castView(view, 2131231667, "field 'refund'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131230998, "field 'deliver' and method 'onViewClicked'");
        target.deliver = Utils.castView(view, 2131230998, "field 'deliver'", TextView.class);
        deliverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get fields but no listener. They only need to exist in the layout with a
        // matching type, for example a LinearLayout for layBottom.
        target.layBottom = Utils.castView(Utils.findRequiredView(source, 2131231257, "field 'layBottom'"), 2131231257, "field 'layBottom'", android.widget.LinearLayout.class);
        target.tvOrderStatus = Utils.castView(Utils.findRequiredView(source, 2131231567, "field 'tvOrderStatus'"), 2131231567, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusTip = Utils.castView(Utils.findRequiredView(source, 2131231568, "field 'tvOrderStatusTip'"), 2131231568, "field 'tvOrderStatusTip'", TextView.class);
        target.logistics = Utils.castView(Utils.findRequiredView(source, 2131231423, "field 'logistics'"), 2131231423, "field 'logistics'", TextView.class);
        target.logisticsList = Utils.castView(Utils.findRequiredView(source, 2131231426, "field 'logisticsList'"), 2131231426, "field 'logisticsList'", RecyclerView.class);
        target.layLogistics = Utils.castView(Utils.findRequiredView(source, 2131231309, "field 'layLogistics'"), 2131231309, "field 'layLogistics'", android.widget.LinearLayout.class);
        target.goodsHeader = Utils.castView(Utils.findRequiredView(source, 2131231119, "field 'goodsHeader'"), 2131231119, "field 'goodsHeader'", android.widget.ImageView.class);
        target.goodsName = Utils.castView(Utils.findRequiredView(source, 2131231122, "field 'goodsName'"), 2131231122, "field 'goodsName'", TextView.class);
        target.goodsPrice = Utils.castView(Utils.findRequiredView(source, 2131231123, "field 'goodsPrice'"), 2131231123, "field 'goodsPrice'", TextView.class);
        target.isNew = Utils.castView(Utils.findRequiredView(source, 2131231204, "field 'isNew'"), 2131231204, "field 'isNew'", TextView.class);
        target.goodsTotalPrice = Utils.castView(Utils.findRequiredView(source, 2131231124, "field 'goodsTotalPrice'"), 2131231124, "field 'goodsTotalPrice'", TextView.class);
        target.logisticsPrice = Utils.castView(Utils.findRequiredView(source, 2131231427, "field 'logisticsPrice'"), 2131231427, "field 'logisticsPrice'", TextView.class);
        target.realPrice = Utils.castView(Utils.findRequiredView(source, 2131231653, "field 'realPrice'"), 2131231653, "field 'realPrice'", TextView.class);
        target.refundPrice = Utils.castView(Utils.findRequiredView(source, 2131231668, "field 'refundPrice'"), 2131231668, "field 'refundPrice'", TextView.class);
        target.layRefundPrice = Utils.castView(Utils.findRequiredView(source, 2131231349, "field 'layRefundPrice'"), 2131231349, "field 'layRefundPrice'", android.widget.RelativeLayout.class);
        target.layReceive = Utils.castView(Utils.findRequiredView(source, 2131231343, "field 'layReceive'"), 2131231343, "field 'layReceive'", android.widget.LinearLayout.class);
        target.receiveName = Utils.castView(Utils.findRequiredView(source, 2131231657, "field 'receiveName'"), 2131231657, "field 'receiveName'", TextView.class);
        target.receivePhone = Utils.castView(Utils.findRequiredView(source, 2131231658, "field 'receivePhone'"), 2131231658, "field 'receivePhone'", TextView.class);
        target.receiveAddress = Utils.castView(Utils.findRequiredView(source, 2131231656, "field 'receiveAddress'"), 2131231656, "field 'receiveAddress'", TextView.class);
        // contact is bound among the plain fields but follows the clickable pattern, so it also
        // needs a stored view for unbind.
        view = Utils.findRequiredView(source, 2131230974, "field 'contact' and method 'onViewClicked'");
        target.contact = Utils.castView(view, 2131230974, "field 'contact'", TextView.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nicknameTip = Utils.castView(Utils.findRequiredView(source, 2131231501, "field 'nicknameTip'"), 2131231501, "field 'nicknameTip'", TextView.class);
        target.nickname = Utils.castView(Utils.findRequiredView(source, 2131231500, "field 'nickname'"), 2131231500, "field 'nickname'", TextView.class);
        target.orderNo = Utils.castView(Utils.findRequiredView(source, 2131231566, "field 'orderNo'"), 2131231566, "field 'orderNo'", TextView.class);
        target.payTime = Utils.castView(Utils.findRequiredView(source, 2131231590, "field 'payTime'"), 2131231590, "field 'payTime'", TextView.class);
        target.deliverTime = Utils.castView(Utils.findRequiredView(source, 2131230999, "field 'deliverTime'"), 2131230999, "field 'deliverTime'", TextView.class);
        target.layDeliver = Utils.castView(Utils.findRequiredView(source, 2131231278, "field 'layDeliver'"), 2131231278, "field 'layDeliver'", android.widget.LinearLayout.class);
        target.finishTime = Utils.castView(Utils.findRequiredView(source, 2131231090, "field 'finishTime'"), 2131231090, "field 'finishTime'", TextView.class);
        target.layFinish = Utils.castView(Utils.findRequiredView(source, 2131231286, "field 'layFinish'"), 2131231286, "field 'layFinish'", android.widget.LinearLayout.class);
        target.closeTime = Utils.castView(Utils.findRequiredView(source, 2131230952, "field 'closeTime'"), 2131230952, "field 'closeTime'", TextView.class);
        target.layClose = Utils.castView(Utils.findRequiredView(source, 2131231270, "field 'layClose'"), 2131231270, "field 'layClose'", android.widget.LinearLayout.class);
        target.autoConfirmTime = Utils.castView(Utils.findRequiredView(source, 2131230878, "field 'autoConfirmTime'"), 2131230878, "field 'autoConfirmTime'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call super so these fields and listeners are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, so the check above also covers any later call.
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbind.
        target.applyRefund = null;
        target.applySale = null;
        target.sure = null;
        target.refund = null;
        target.deliver = null;
        target.layBottom = null;
        target.tvOrderStatus = null;
        target.tvOrderStatusTip = null;
        target.logistics = null;
        target.logisticsList = null;
        target.layLogistics = null;
        target.goodsHeader = null;
        target.goodsName = null;
        target.goodsPrice = null;
        target.isNew = null;
        target.goodsTotalPrice = null;
        target.logisticsPrice = null;
        target.realPrice = null;
        target.refundPrice = null;
        target.layRefundPrice = null;
        target.layReceive = null;
        target.receiveName = null;
        target.receivePhone = null;
        target.receiveAddress = null;
        target.contact = null;
        target.nicknameTip = null;
        target.nickname = null;
        target.orderNo = null;
        target.payTime = null;
        target.deliverTime = null;
        target.layDeliver = null;
        target.finishTime = null;
        target.layFinish = null;
        target.closeTime = null;
        target.layClose = null;
        target.autoConfirmTime = null;

        // Listeners are removed only after the fields are nulled, using the stored views. Their
        // anonymous classes still reference the activity until this runs.
        applyRefundView.setOnClickListener(null);
        applyRefundView = null;
        applySaleView.setOnClickListener(null);
        applySaleView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        deliverView.setOnClickListener(null);
        deliverView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
