package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.ui.widget.StateButton;

/**
 * Binds the thirteen views of TransferDetailsActivity. sure, lookMoney and btReturn also send
 * clicks to onViewClicked(View), which switches on the view id.
 */
public class TransferDetailsActivity_ViewBinding implements Unbinder {

    private TransferDetailsActivity target;

    private View sureView;
    private View lookMoneyView;
    private View btReturnView;

    @UiThread
    public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target, View source) {
        this.target = target;

        target.imgStatus = Utils.castView(Utils.findRequiredView(source, 2131231186, "field 'imgStatus'"), 2131231186, "field 'imgStatus'", ImageView.class);
        target.tvStatus = Utils.castView(Utils.findRequiredView(source, 2131231937, "field 'tvStatus'"), 2131231937, "field 'tvStatus'", TextView.class);
        target.amount = Utils.castView(Utils.findRequiredView(source, 2131230850, "field 'amount'"), 2131230850, "field 'amount'", TextView.class);
        target.tip = Utils.castView(Utils.findRequiredView(source, 2131231855, "field 'tip'"), 2131231855, "field 'tip'", TextView.class);
        // The view is kept both as the field and as sureView, so unbind can still remove the
        // listener after the field is nulled.
        View sure = Utils.findRequiredView(source, 2131231816, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(sure, 2131231816, "field 'sure'", StateButton.class);
        sureView = sure;
        sure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so one handler serves all three buttons.
                target.onViewClicked(p0);
            }
        });
        target.tvReturn = Utils.castView(Utils.findRequiredView(source, 2131231933, "field 'tvReturn'"), 2131231933, "field 'tvReturn'", TextView.class);
        View lookMoney = Utils.findRequiredView(source, 2131231431, "field 'lookMoney' and method 'onViewClicked'");
        target.lookMoney = Utils.castView(lookMoney, 2131231431, "field 'lookMoney'", TextView.class);
        lookMoneyView = lookMoney;
        lookMoney.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layReturn = Utils.castView(Utils.findRequiredView(source, 2131231352, "field 'layReturn'"), 2131231352, "field 'layReturn'", LinearLayout.class);
        target.layReturnTip = Utils.castView(Utils.findRequiredView(source, 2131231353, "field 'layReturnTip'"), 2131231353, "field 'layReturnTip'", LinearLayout.class);
        View btReturn = Utils.findRequiredView(source, 2131230898, "field 'btReturn' and method 'onViewClicked'");
        target.btReturn = Utils.castView(btReturn, 2131230898, "field 'btReturn'", TextView.class);
        btReturnView = btReturn;
        btReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.transferTime = Utils.castView(Utils.findRequiredView(source, 2131231879, "field 'transferTime'"), 2131231879, "field 'transferTime'", TextView.class);
        target.returnTime = Utils.castView(Utils.findRequiredView(source, 2131231678, "field 'returnTime'"), 2131231678, "field 'returnTime'", TextView.class);
        target.collectionTime = Utils.castView(Utils.findRequiredView(source, 2131230964, "field 'collectionTime'"), 2131230964, "field 'collectionTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferDetailsActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgStatus = null;
        target.tvStatus = null;
        target.amount = null;
        target.tip = null;
        target.sure = null;
        target.tvReturn = null;
        target.lookMoney = null;
        target.layReturn = null;
        target.layReturnTip = null;
        target.btReturn = null;
        target.transferTime = null;
        target.returnTime = null;
        target.collectionTime = null;

        // Listeners are removed through the saved views, because the target fields are already
        // null at this point.
        sureView.setOnClickListener(null);
        sureView = null;
        lookMoneyView.setOnClickListener(null);
        lookMoneyView = null;
        btReturnView.setOnClickListener(null);
        btReturnView = null;
    }
}
