/*
 * Binds TransferDetailsActivity's thirteen annotated fields to views found by id in the inflated
 * layout, and wires three of them, sure, lookMoney and btReturn, to the activity's single
 * onViewClicked(View). Each lookup is required, so a missing id fails when binding is created.
 * unbind reverses all of this once: it nulls every field, removes the three click listeners and
 * drops its own references.
 */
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
import com.syrivel.im.R;

public class TransferDetailsActivity_ViewBinding implements Unbinder {

    private TransferDetailsActivity target;

    /**
     * The three clickable views are kept here, apart from the activity's fields, so unbind can
     * still reach them after nulling those fields.
     */
    private View sureView;
    private View lookMoneyView;
    private View btReturnView;

    @UiThread
    public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target, View source) {
        this.target = target;

        // castView checks the found view against the declared type, so imgStatus must be an
        // ImageView.
        target.imgStatus = Utils.castView(Utils.findRequiredView(source, R.id.imgStatus, "field 'imgStatus'"), R.id.imgStatus, "field 'imgStatus'", ImageView.class);
        target.tvStatus = Utils.castView(Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", TextView.class);
        target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
        // The same view both fills target.sure and receives the click listener, so one lookup
        // serves both.
        View sure = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(sure, R.id.sure, "field 'sure'", StateButton.class);
        sureView = sure;
        sure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, and onViewClicked picks the action from its id.
                target.onViewClicked(p0);
            }
        });
        target.tvReturn = Utils.castView(Utils.findRequiredView(source, R.id.tvReturn, "field 'tvReturn'"), R.id.tvReturn, "field 'tvReturn'", TextView.class);
        View lookMoney = Utils.findRequiredView(source, R.id.lookMoney, "field 'lookMoney' and method 'onViewClicked'");
        target.lookMoney = Utils.castView(lookMoney, R.id.lookMoney, "field 'lookMoney'", TextView.class);
        lookMoneyView = lookMoney;
        // lookMoney is bound as a TextView field but is clicked like the others through a
        // debounced listener.
        lookMoney.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layReturn = Utils.castView(Utils.findRequiredView(source, R.id.layReturn, "field 'layReturn'"), R.id.layReturn, "field 'layReturn'", LinearLayout.class);
        target.layReturnTip = Utils.castView(Utils.findRequiredView(source, R.id.layReturnTip, "field 'layReturnTip'"), R.id.layReturnTip, "field 'layReturnTip'", LinearLayout.class);
        View btReturn = Utils.findRequiredView(source, R.id.btReturn, "field 'btReturn' and method 'onViewClicked'");
        target.btReturn = Utils.castView(btReturn, R.id.btReturn, "field 'btReturn'", TextView.class);
        btReturnView = btReturn;
        // btReturn's taps also reach onViewClicked, which maps this id to confirmTransfer.
        btReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three time views are bound last; showTransferDetails chooses which of them to fill
        // and reveal.
        target.transferTime = Utils.castView(Utils.findRequiredView(source, R.id.transferTime, "field 'transferTime'"), R.id.transferTime, "field 'transferTime'", TextView.class);
        target.returnTime = Utils.castView(Utils.findRequiredView(source, R.id.returnTime, "field 'returnTime'"), R.id.returnTime, "field 'returnTime'", TextView.class);
        target.collectionTime = Utils.castView(Utils.findRequiredView(source, R.id.collectionTime, "field 'collectionTime'"), R.id.collectionTime, "field 'collectionTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferDetailsActivity target = this.target;
        // Clearing target before the fields means a repeated unbind throws instead of nulling
        // twice.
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

        // Listeners are removed through the stored views because target.sure, target.lookMoney and
        // target.btReturn were already nulled above.
        sureView.setOnClickListener(null);
        sureView = null;
        lookMoneyView.setOnClickListener(null);
        lookMoneyView = null;
        btReturnView.setOnClickListener(null);
        btReturnView = null;
    }
}
