/*
 * Connects TransferActivity's annotated fields and its transfer button to the inflated layout, and
 * undoes this in unbind. The constructor looks up each id as a required view, so a layout that
 * lacks one of them fails when binding is created rather than later.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class TransferActivity_ViewBinding implements Unbinder {
    private TransferActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View submitView;

    @UiThread
    public TransferActivity_ViewBinding(TransferActivity target, View source) {
        this.target = target;

        target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
        target.nickname = Utils.castView(Utils.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'", TextView.class);
        target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);
        target.amountTip = Utils.castView(Utils.findRequiredView(source, R.id.amountTip, "field 'amountTip'"), R.id.amountTip, "field 'amountTip'", TextView.class);

        submitView = Utils.findRequiredView(source, R.id.transfer, "method 'onViewClicked'");
        // Debounced so rapid repeated taps are collapsed before reaching onViewClicked.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.header = null;
        target.nickname = null;
        target.amount = null;
        target.amountTip = null;

        // Removing the listener stops a later tap from reaching an activity whose fields are now
        // null.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
