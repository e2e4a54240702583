/*
 * Binds SettingPwdActivity's password EditText and show/hide ImageView from the given root view
 * and routes clicks on the hide icon and the confirm view to onViewClicked. The constructor must
 * run before the activity reads those fields. unbind reverses all of it and may run once; a second
 * call throws.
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

public class SettingPwdActivity_ViewBinding implements Unbinder {
    private SettingPwdActivity target;
    private View viewPwdHide;
    private View viewSure;

    @UiThread
    public SettingPwdActivity_ViewBinding(final SettingPwdActivity settingPwdActivity, View view) {
        this.target = settingPwdActivity;
        settingPwdActivity.pwd = Utils.castView(Utils.findRequiredView(view, R.id.et_pwd, "field 'pwd'"), R.id.et_pwd, "field 'pwd'", EditText.class);
        // The hide icon is both a bound field and a click source, so one lookup serves the cast
        // and the listener, and the raw view is kept for unbind.
        View pwdHideView = Utils.findRequiredView(view, R.id.iv_pwd_hide, "field 'pwdHide' and method 'onViewClicked'");
        settingPwdActivity.pwdHide = Utils.castView(pwdHideView, R.id.iv_pwd_hide, "field 'pwdHide'", ImageView.class);
        this.viewPwdHide = pwdHideView;
        // Butter Knife's DebouncingOnClickListener drops further clicks until the main thread
        // resets it, so a rapid double tap reaches onViewClicked once.
        pwdHideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingPwdActivity.onViewClicked(view2);
            }
        });
        // The confirm view has no activity field; it is stored only so its listener can be removed
        // in unbind.
        View clickView = Utils.findRequiredView(view, R.id.sure, "method 'onViewClicked'");
        this.viewSure = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingPwdActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPwdActivity settingPwdActivity = this.target;
        // target works as the bound flag: unbind sets it to null, so a repeat call takes the else
        // branch and throws instead of touching views that were already released.
        if (settingPwdActivity != null) {
            this.target = null;
            settingPwdActivity.pwd = null;
            settingPwdActivity.pwdHide = null;
            this.viewPwdHide.setOnClickListener(null);
            this.viewPwdHide = null;
            this.viewSure.setOnClickListener(null);
            this.viewSure = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
