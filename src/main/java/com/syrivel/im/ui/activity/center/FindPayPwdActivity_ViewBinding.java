/*
 * Connects FindPayPwdActivity to its inflated layout. The constructor looks up six views by id,
 * casts each one to its field type and assigns it to the activity, then routes taps on pwd_hide,
 * send_code and submit to onViewClicked. unbind reverses all of this by clearing every field and
 * detaching every listener, and it may be called only once.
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

public class FindPayPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and null afterwards means the binding has been released.
     */
    private FindPayPwdActivity target;

    /**
     * These references are kept only so unbind can detach their click listeners.
     */
    private View viewPwdHide;
    private View viewSendCode;
    private View viewSubmit;

    @UiThread
    public FindPayPwdActivity_ViewBinding(final FindPayPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field in that error. castView fails the same way if the view has a different
        // type.
        target.editPhone = Utils.castView(Utils.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", TextView.class);
        target.code = Utils.castView(Utils.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'", EditText.class);
        target.pwd = Utils.castView(Utils.findRequiredView(source, R.id.pwd, "field 'pwd'"), R.id.pwd, "field 'pwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pwd_hide, "field 'pwdHide' and method 'onViewClicked'");
        target.pwdHide = Utils.castView(view, R.id.pwd_hide, "field 'pwdHide'", ImageView.class);
        viewPwdHide = view;
        // The debouncing listener drops rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
        target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit is looked up only to attach its click listener, because the activity has no field
        // for it.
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
        FindPayPwdActivity target = this.target;
        // A second call fails fast instead of working on fields and views that have already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPhone = null;
        target.phone = null;
        target.code = null;
        target.pwd = null;
        target.pwdHide = null;
        target.sendCode = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes, which capture target.
        viewPwdHide.setOnClickListener(null);
        viewPwdHide = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
