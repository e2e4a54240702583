/*
 * Wires the lay_update and layFind rows of the payment-password layout to
 * PayPwdManageActivity.onViewClicked and removes that wiring in unbind. No views are assigned to
 * activity fields. The two views are held here only so that unbind can detach their debouncing
 * click listeners, which capture the activity.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class PayPwdManageActivity_ViewBinding implements Unbinder {
    private PayPwdManageActivity target;

    private View updatePwdView;
    private View findPayPwdView;

    @UiThread
    public PayPwdManageActivity_ViewBinding(final PayPwdManageActivity target, View source) {
        this.target = target;

        View view;
        // Throws an IllegalStateException naming onViewClicked if the layout lacks this id. The
        // description mentions only the method because no field is bound to this view.
        view = Utils.findRequiredView(source, R.id.lay_update, "method 'onViewClicked'");
        updatePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layFind, "method 'onViewClicked'");
        findPayPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPwdManageActivity target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        updatePwdView.setOnClickListener(null);
        updatePwdView = null;
        findPayPwdView.setOnClickListener(null);
        findPayPwdView = null;
    }
}
