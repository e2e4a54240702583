/*
 * Binds the password screen to its layout. The constructor fills the old password, new password
 * and eye icon fields, and sends clicks from the eye icon, forgot-password link and submit button
 * to the single onViewClicked. unbind clears the fields and detaches all three listeners, throwing
 * if called twice.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    private UpdatePwdActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View pwdHideView;
    private View forgetPwdView;
    private View submitView;

    @UiThread
    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View view) {
        this.target = target;
        target.oldPwd = Utils.castView(Utils.findRequiredView(view, R.id.old_pwd, "field 'oldPwd'"), R.id.old_pwd, "field 'oldPwd'", EditText.class);
        target.pwd = Utils.castView(Utils.findRequiredView(view, R.id.pwd, "field 'pwd'"), R.id.pwd, "field 'pwd'", EditText.class);
        // The eye icon is both a bound field and a click target, so it is looked up once and used
        // for both; the description names both uses for the error message.
        View view1 = Utils.findRequiredView(view, R.id.pwd_hide, "field 'pwdHide' and method 'onViewClicked'");
        target.pwdHide = Utils.castView(view1, R.id.pwd_hide, "field 'pwdHide'", ImageView.class);
        pwdHideView = view1;
        // Each listener passes the clicked view on, letting the activity's switch on the view id
        // choose the action.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        forgetPwdView = Utils.findRequiredView(view, R.id.forget_pwd, "method 'onViewClicked'");
        forgetPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        submitView = Utils.findRequiredView(view, R.id.submit, "method 'onViewClicked'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // Guards against a second unbind, which would otherwise null already-cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPwd = null;
        target.pwd = null;
        target.pwdHide = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        pwdHideView.setOnClickListener(null);
        pwdHideView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
