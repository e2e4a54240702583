/*
 * Binds CashActivity's annotated view fields and sends clicks on the cash, card and cash-all views
 * to onViewClicked. unbind undoes both. The constructor looks up each view by id and throws if one
 * is missing or has the wrong type. unbind works once: it nulls target first, so a second call
 * throws.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.R;

public class CashActivity_ViewBinding implements Unbinder {
    private CashActivity target;

    /**
     * These references are kept only so unbind can detach the click listeners set in the
     * constructor.
     */
    private View viewCashAll;
    private View viewCash;
    private View viewBankCard;

    @UiThread
    public CashActivity_ViewBinding(final CashActivity target, View source) {
        this.target = target;

        View view;
        target.topTip = Utils.castView(Utils.findRequiredView(source, R.id.topTip, "field 'topTip'"), R.id.topTip, "field 'topTip'", TextView.class);
        target.bank = Utils.castView(Utils.findRequiredView(source, R.id.bank, "field 'bank'"), R.id.bank, "field 'bank'", TextView.class);
        target.total = Utils.castView(Utils.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'", TextView.class);
        target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);
        target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
        target.bottomTip = Utils.castView(Utils.findRequiredView(source, R.id.bottomTip, "field 'bottomTip'"), R.id.bottomTip, "field 'bottomTip'", TextView.class);
        // The cash view is both the StateButton field and a click source, so it is looked up once
        // and reused for both.
        view = Utils.findRequiredView(source, R.id.cash, "field 'cash' and method 'onViewClicked'");
        target.cash = Utils.castView(view, R.id.cash, "field 'cash'", StateButton.class);
        viewCash = view;
        // DebouncingOnClickListener ignores further clicks until the first has been handled, so
        // fast repeat taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The card row and cash-all views are bound only for clicks, not stored as fields on the
        // activity.
        view = Utils.findRequiredView(source, R.id.bank_card, "method 'onViewClicked'");
        viewBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cash_all, "method 'onViewClicked'");
        viewCashAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every bound field and detaches each listener so the activity no longer holds its
     * views; the null check on target makes a repeated call fail loudly.
     */
    @Override
    @CallSuper
    public void unbind() {
        CashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTip = null;
        target.bank = null;
        target.total = null;
        target.amount = null;
        target.tip = null;
        target.bottomTip = null;
        target.cash = null;

        viewCash.setOnClickListener(null);
        viewCash = null;
        viewBankCard.setOnClickListener(null);
        viewBankCard = null;
        viewCashAll.setOnClickListener(null);
        viewCashAll = null;
    }
}
