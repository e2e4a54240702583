/*
 * Connects ForgetPwdActivity to its inflated layout. The constructor finds six views by id, casts
 * each one to its field type and stores it in the activity, then routes taps on send_code,
 * pwd_hide and submit to onViewClicked. unbind clears those fields and listeners, and a second
 * call throws.
 */
package com.syrivel.im.ui.activity.center;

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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and null afterwards means the binding has been released.
     */
    private ForgetPwdActivity target;

    /**
     * Kept only so unbind can remove the listeners attached in the constructor.
     */
    private View viewSendCode;
    private View viewPwdHide;
    private View viewSubmit;

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the string names the
        // field in the message. castView throws if the view is not of the expected class.
        target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", EditText.class);
        target.tvPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.code = Utils.castView(Utils.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
        target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
        viewSendCode = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap on send_code does
        // not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pwd = Utils.castView(Utils.findRequiredView(source, R.id.pwd, "field 'pwd'"), R.id.pwd, "field 'pwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pwd_hide, "field 'pwdHide' and method 'onViewClicked'");
        target.pwdHide = Utils.castView(view, R.id.pwd_hide, "field 'pwdHide'", ImageView.class);
        viewPwdHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit is looked up only for its click listener, because the activity has no field for
        // it.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // Guards against a second unbind, which would otherwise run on fields that have already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.tvPhone = null;
        target.code = null;
        target.sendCode = null;
        target.pwd = null;
        target.pwdHide = null;

        // The listeners are detached because the anonymous listener classes hold the activity
        // through the captured target.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewPwdHide.setOnClickListener(null);
        viewPwdHide = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
