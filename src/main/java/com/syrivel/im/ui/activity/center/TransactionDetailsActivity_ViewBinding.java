/*
 * Binds the ten widgets of the transaction-details layout into TransactionDetailsActivity's
 * package-private fields and wires the details link and the copy label to its onViewClicked, which
 * tells them apart by id. The constructor must run before initWidget fills those fields. unbind
 * clears every field and both listeners, and it may run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.syrivel.im.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that to detect a second call.
     */
    private TransactionDetailsActivity target;
    /**
     * These raw views are kept only so unbind can remove their click listeners.
     */
    private View viewTvCopy;
    private View viewDetails;

    @UiThread
    public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity transactionDetailsActivity, View view) {
        this.target = transactionDetailsActivity;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view isn't the declared class. The quoted text names the field in those error messages.
        transactionDetailsActivity.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        transactionDetailsActivity.price = Utils.castView(Utils.findRequiredView(view, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
        // The type field is bound to the view with id type_name, and balance below uses
        // tv_balance, so field names and ids don't always match.
        transactionDetailsActivity.type = Utils.castView(Utils.findRequiredView(view, R.id.type_name, "field 'type'"), R.id.type_name, "field 'type'", TextView.class);
        transactionDetailsActivity.time = Utils.castView(Utils.findRequiredView(view, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
        transactionDetailsActivity.order = Utils.castView(Utils.findRequiredView(view, R.id.order, "field 'order'"), R.id.order, "field 'order'", TextView.class);
        transactionDetailsActivity.balance = Utils.castView(Utils.findRequiredView(view, R.id.tv_balance, "field 'balance'"), R.id.tv_balance, "field 'balance'", TextView.class);
        transactionDetailsActivity.remark = Utils.castView(Utils.findRequiredView(view, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'", TextView.class);
        // details is both a field and a click source, so one lookup feeds the cast and the
        // listener.
        View detailsView = Utils.findRequiredView(view, R.id.details, "field 'details' and method 'onViewClicked'");
        transactionDetailsActivity.details = Utils.castView(detailsView, R.id.details, "field 'details'", TextView.class);
        this.viewDetails = detailsView;
        // The debouncing listener ignores repeat taps until the main thread resets it, so one tap
        // starts RedPacketDetailsActivity once.
        detailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                transactionDetailsActivity.onViewClicked(view2);
            }
        });
        transactionDetailsActivity.payTypeText = Utils.castView(Utils.findRequiredView(view, R.id.pay_type_text, "field 'payTypeText'"), R.id.pay_type_text, "field 'payTypeText'", TextView.class);
        transactionDetailsActivity.layPayType = Utils.castView(Utils.findRequiredView(view, R.id.lay_pay_type, "field 'layPayType'"), R.id.lay_pay_type, "field 'layPayType'", LinearLayout.class);
        // The copy label has no field and is bound only for its click, which onViewClicked handles
        // as the tv_copy branch.
        View copyView = Utils.findRequiredView(view, R.id.tv_copy, "method 'onViewClicked'");
        this.viewTvCopy = copyView;
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                transactionDetailsActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Fields are nulled before listeners are removed; both must happen so the activity's views
        // aren't reachable after unbind.
        TransactionDetailsActivity transactionDetailsActivity = this.target;
        if (transactionDetailsActivity != null) {
            this.target = null;
            transactionDetailsActivity.name = null;
            transactionDetailsActivity.price = null;
            transactionDetailsActivity.type = null;
            transactionDetailsActivity.time = null;
            transactionDetailsActivity.order = null;
            transactionDetailsActivity.balance = null;
            transactionDetailsActivity.remark = null;
            transactionDetailsActivity.details = null;
            transactionDetailsActivity.payTypeText = null;
            transactionDetailsActivity.layPayType = null;
            this.viewDetails.setOnClickListener(null);
            this.viewDetails = null;
            this.viewTvCopy.setOnClickListener(null);
            this.viewTvCopy = null;
        } else {
            // A second unbind ends here because target was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
