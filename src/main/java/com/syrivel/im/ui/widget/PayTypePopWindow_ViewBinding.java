/*
 * Connects PayTypePopWindow to its inflated layout. The constructor looks up each view by id,
 * stores it in the window's fields, and routes clicks on the row views and the cancel button to
 * PayTypePopWindow.onViewClicked. unbind reverses this by clearing the fields and the click
 * listeners, and it may run only once per instance. PayTypePopWindow gets one from
 * ButterKnife.bind and calls unbind from dismiss.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class PayTypePopWindow_ViewBinding implements Unbinder {
    /**
     * The window being filled in; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private PayTypePopWindow target;

    /**
     * Clickable views are also kept here, apart from the target's fields, so unbind can detach
     * their listeners; cancel has no field on the target and is held only here.
     */
    private View layBalanceView;
    private View layAliPayView;
    private View layBankView;
    private View layAddView;
    private View kuaijieAliPayView;
    private View sdSyView;
    private View sdSyInstallView;
    private View cancelView;

    @UiThread
    public PayTypePopWindow_ViewBinding(final PayTypePopWindow target, View source) {
        this.target = target;

        // Reused for each clickable view, which needs both a field assignment and a click
        // listener.
        View view;
        // findRequiredView throws IllegalStateException with the given description when the id is
        // missing from the layout, and castView throws when the view is not of the stated class,
        // so a mismatched layout fails at bind time.
        target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
        target.balance = Utils.castView(Utils.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'", TextView.class);
        target.check = Utils.castView(Utils.findRequiredView(source, R.id.check, "field 'check'"), R.id.check, "field 'check'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lay_balance, "field 'layBalance' and method 'onViewClicked'");
        target.layBalance = Utils.castView(view, R.id.lay_balance, "field 'layBalance'", RelativeLayout.class);
        layBalanceView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it, so a quick second tap on a bound row does not run onViewClicked, and so dismiss, a
        // second time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_bank, "field 'layBank' and method 'onViewClicked'");
        target.layBank = Utils.castView(view, R.id.lay_bank, "field 'layBank'", RelativeLayout.class);
        layBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bankCheck = Utils.castView(Utils.findRequiredView(source, R.id.bank_check, "field 'bankCheck'"), R.id.bank_check, "field 'bankCheck'", ImageView.class);
        target.bankList = Utils.castView(Utils.findRequiredView(source, R.id.bank_list, "field 'bankList'"), R.id.bank_list, "field 'bankList'", RecyclerView.class);
        target.notBalance = Utils.castView(Utils.findRequiredView(source, R.id.not_balance, "field 'notBalance'"), R.id.not_balance, "field 'notBalance'", TextView.class);
        target.layNotBalance = Utils.castView(Utils.findRequiredView(source, R.id.lay_not_balance, "field 'layNotBalance'"), R.id.lay_not_balance, "field 'layNotBalance'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lay_add, "field 'layAdd' and method 'onViewClicked'");
        target.layAdd = Utils.castView(view, R.id.lay_add, "field 'layAdd'", RelativeLayout.class);
        layAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_aliPay, "field 'layAliPay' and method 'onViewClicked'");
        target.layAliPay = Utils.castView(view, R.id.lay_aliPay, "field 'layAliPay'", RelativeLayout.class);
        layAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.kuaijie_aliPay, "field 'kuaijie_aliPay' and method 'onViewClicked'");
        target.kuaijie_aliPay = Utils.castView(view, R.id.kuaijie_aliPay, "field 'kuaijie_aliPay'", RelativeLayout.class);
        kuaijieAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sd_sy, "field 'sd_sy' and method 'onViewClicked'");
        target.sd_sy = Utils.castView(view, R.id.sd_sy, "field 'sd_sy'", RelativeLayout.class);
        sdSyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sd_sy_install, "field 'sd_sy_install' and method 'onViewClicked'");
        target.sd_sy_install = Utils.castView(view, R.id.sd_sy_install, "field 'sd_sy_install'", RelativeLayout.class);
        sdSyInstallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The cancel button is bound only for its click, so there is no field to cast.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayTypePopWindow target = this.target;
        // A second call throws, which is why PayTypePopWindow nulls its unbinder after calling
        // this.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // With the fields cleared, the views can be released while the window object lives on;
        // PayTypePopWindow binds again before it uses them.
        target.tip = null;
        target.balance = null;
        target.check = null;
        target.layBalance = null;
        target.layBank = null;
        target.bankCheck = null;
        target.bankList = null;
        target.notBalance = null;
        target.layNotBalance = null;
        target.layAdd = null;
        target.layAliPay = null;
        target.kuaijie_aliPay = null;
        target.sd_sy = null;
        target.sd_sy_install = null;

        // Detaching each listener drops that view's reference back to the target through the
        // anonymous click class.
        layBalanceView.setOnClickListener(null);
        layBalanceView = null;
        layBankView.setOnClickListener(null);
        layBankView = null;
        layAddView.setOnClickListener(null);
        layAddView = null;
        layAliPayView.setOnClickListener(null);
        layAliPayView = null;
        kuaijieAliPayView.setOnClickListener(null);
        kuaijieAliPayView = null;
        sdSyView.setOnClickListener(null);
        sdSyView = null;
        sdSyInstallView.setOnClickListener(null);
        sdSyInstallView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
