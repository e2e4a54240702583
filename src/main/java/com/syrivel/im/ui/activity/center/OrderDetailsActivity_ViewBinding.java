/*
 * Connects the order-details layout to fields of OrderDetailsActivity and sends clicks from six of
 * its views to the activity's onViewClicked, then undoes both in unbind. The constructor looks up
 * each view in source by resource id, casts it to the field's declared type and assigns it. For
 * the clickable views it also keeps the view in a private field and attaches a debouncing
 * listener. unbind may run only once, after construction; it nulls every field the constructor
 * assigned and detaches each stored listener, so the views no longer point back to the activity.
 */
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
import com.syrivel.im.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private OrderDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener. Views without a click handler are
     * assigned to the activity but not stored here.
     */
    private View applyRefundView;
    private View applySaleView;
    private View sureView;
    private View refundView;
    private View deliverView;
    private View contactView;

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error message points at
        // whichever binding failed. The local view is reused for each clickable id, so it must be
        // copied into its own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.apply_refund, "field 'applyRefund' and method 'onViewClicked'");
        target.applyRefund = Utils.castView(view, R.id.apply_refund, "field 'applyRefund'", TextView.class);
        applyRefundView = view;
        // The anonymous listener captures target. ButterKnife's debouncing base class ignores
        // clicks that arrive before the main thread has re-enabled it, so a fast double tap
        // reaches onViewClicked once. p0 is the clicked view, which lets the single handler switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as above. The five bottom-bar buttons and contact all share onViewClicked,
        // which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.apply_sale, "field 'applySale' and method 'onViewClicked'");
        target.applySale = Utils.castView(view, R.id.apply_sale, "field 'applySale'", TextView.class);
        applySaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refund, "field 'refund' and method 'onViewClicked'");
        target.refund = Utils.castView(view, R.id.refund, "field 'refund'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deliver, "field 'deliver' and method 'onViewClicked'");
        target.deliver = Utils.castView(view, R.id.deliver, "field 'deliver'", TextView.class);
        deliverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are display-only: each is found, cast and assigned in one
        // expression, with no listener and no private copy. The requested class (LinearLayout,
        // RelativeLayout, RecyclerView, ImageView or TextView) must match the layout element,
        // otherwise castView throws.
        target.layBottom = Utils.castView(Utils.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'"), R.id.lay_bottom, "field 'layBottom'", android.widget.LinearLayout.class);
        target.tvOrderStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_status_tip, "field 'tvOrderStatusTip'"), R.id.tv_order_status_tip, "field 'tvOrderStatusTip'", TextView.class);
        target.logistics = Utils.castView(Utils.findRequiredView(source, R.id.logistics, "field 'logistics'"), R.id.logistics, "field 'logistics'", TextView.class);
        target.logisticsList = Utils.castView(Utils.findRequiredView(source, R.id.logistics_list, "field 'logisticsList'"), R.id.logistics_list, "field 'logisticsList'", RecyclerView.class);
        target.layLogistics = Utils.castView(Utils.findRequiredView(source, R.id.lay_logistics, "field 'layLogistics'"), R.id.lay_logistics, "field 'layLogistics'", android.widget.LinearLayout.class);
        target.goodsHeader = Utils.castView(Utils.findRequiredView(source, R.id.goods_header, "field 'goodsHeader'"), R.id.goods_header, "field 'goodsHeader'", android.widget.ImageView.class);
        target.goodsName = Utils.castView(Utils.findRequiredView(source, R.id.goods_name, "field 'goodsName'"), R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsPrice = Utils.castView(Utils.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'"), R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.isNew = Utils.castView(Utils.findRequiredView(source, R.id.is_new, "field 'isNew'"), R.id.is_new, "field 'isNew'", TextView.class);
        target.goodsTotalPrice = Utils.castView(Utils.findRequiredView(source, R.id.goods_total_price, "field 'goodsTotalPrice'"), R.id.goods_total_price, "field 'goodsTotalPrice'", TextView.class);
        target.logisticsPrice = Utils.castView(Utils.findRequiredView(source, R.id.logistics_price, "field 'logisticsPrice'"), R.id.logistics_price, "field 'logisticsPrice'", TextView.class);
        target.realPrice = Utils.castView(Utils.findRequiredView(source, R.id.real_price, "field 'realPrice'"), R.id.real_price, "field 'realPrice'", TextView.class);
        target.refundPrice = Utils.castView(Utils.findRequiredView(source, R.id.refund_price, "field 'refundPrice'"), R.id.refund_price, "field 'refundPrice'", TextView.class);
        target.layRefundPrice = Utils.castView(Utils.findRequiredView(source, R.id.lay_refund_price, "field 'layRefundPrice'"), R.id.lay_refund_price, "field 'layRefundPrice'", android.widget.RelativeLayout.class);
        target.layReceive = Utils.castView(Utils.findRequiredView(source, R.id.lay_receive, "field 'layReceive'"), R.id.lay_receive, "field 'layReceive'", android.widget.LinearLayout.class);
        target.receiveName = Utils.castView(Utils.findRequiredView(source, R.id.receive_name, "field 'receiveName'"), R.id.receive_name, "field 'receiveName'", TextView.class);
        target.receivePhone = Utils.castView(Utils.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'"), R.id.receive_phone, "field 'receivePhone'", TextView.class);
        target.receiveAddress = Utils.castView(Utils.findRequiredView(source, R.id.receive_address, "field 'receiveAddress'"), R.id.receive_address, "field 'receiveAddress'", TextView.class);
        // contact is the one clickable view bound after the display fields. The order of bindings
        // does not matter, because each lookup is independent of the others.
        view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onViewClicked'");
        target.contact = Utils.castView(view, R.id.contact, "field 'contact'", TextView.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nicknameTip = Utils.castView(Utils.findRequiredView(source, R.id.nickname_tip, "field 'nicknameTip'"), R.id.nickname_tip, "field 'nicknameTip'", TextView.class);
        target.nickname = Utils.castView(Utils.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'", TextView.class);
        target.orderNo = Utils.castView(Utils.findRequiredView(source, R.id.order_no, "field 'orderNo'"), R.id.order_no, "field 'orderNo'", TextView.class);
        target.payTime = Utils.castView(Utils.findRequiredView(source, R.id.pay_time, "field 'payTime'"), R.id.pay_time, "field 'payTime'", TextView.class);
        target.deliverTime = Utils.castView(Utils.findRequiredView(source, R.id.deliver_time, "field 'deliverTime'"), R.id.deliver_time, "field 'deliverTime'", TextView.class);
        target.layDeliver = Utils.castView(Utils.findRequiredView(source, R.id.lay_deliver, "field 'layDeliver'"), R.id.lay_deliver, "field 'layDeliver'", android.widget.LinearLayout.class);
        target.finishTime = Utils.castView(Utils.findRequiredView(source, R.id.finish_time, "field 'finishTime'"), R.id.finish_time, "field 'finishTime'", TextView.class);
        target.layFinish = Utils.castView(Utils.findRequiredView(source, R.id.lay_finish, "field 'layFinish'"), R.id.lay_finish, "field 'layFinish'", android.widget.LinearLayout.class);
        target.closeTime = Utils.castView(Utils.findRequiredView(source, R.id.close_time, "field 'closeTime'"), R.id.close_time, "field 'closeTime'", TextView.class);
        target.layClose = Utils.castView(Utils.findRequiredView(source, R.id.lay_close, "field 'layClose'"), R.id.lay_close, "field 'layClose'", android.widget.LinearLayout.class);
        target.autoConfirmTime = Utils.castView(Utils.findRequiredView(source, R.id.auto_confirm_time, "field 'autoConfirmTime'"), R.id.auto_confirm_time, "field 'autoConfirmTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled first, so a second call hits the
        // IllegalStateException instead of clearing fields twice. @CallSuper obliges any
        // overriding subclass to call this method.
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled here, so the activity stops holding views
        // after unbinding. This list must stay in step with the constructor whenever a binding is
        // added.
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

        // Removing the listeners breaks each view's reference back to the activity through the
        // captured target. Without this, a view outliving the activity would keep it reachable.
        // These fields are non-null here because the constructor either set all of them or threw.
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
