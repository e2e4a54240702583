/*
 * Binds SingleRedActivity's amount, tip, name and total views, failing at bind time if any is
 * missing or of another type, and sends debounced clicks on the send button to the no-argument
 * onViewClicked. unbind nulls those fields, detaches the listener and throws if called twice.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class SingleRedActivity_ViewBinding implements Unbinder {
    private SingleRedActivity target;

    /**
     * Kept only so unbind can remove the click listener from the send button.
     */
    private View viewSendRed;

    @UiThread
    public SingleRedActivity_ViewBinding(final SingleRedActivity target, View source) {
        this.target = target;

        target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);
        target.amountTip = Utils.castView(Utils.findRequiredView(source, R.id.amountTip, "field 'amountTip'"), R.id.amountTip, "field 'amountTip'", TextView.class);
        target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", EditText.class);
        target.totalAmount = Utils.castView(Utils.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'"), R.id.totalAmount, "field 'totalAmount'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.send_red, "method 'onViewClicked'");
        viewSendRed = view;
        // The clicked view is ignored because the activity's handler takes no argument; only one
        // button routes here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleRedActivity target = this.target;
        // Because target is nulled just below, a repeated unbind stops here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amount = null;
        target.amountTip = null;
        target.content = null;
        target.totalAmount = null;

        viewSendRed.setOnClickListener(null);
        viewSendRed = null;
    }
}
