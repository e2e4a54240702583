/*
 * Wires LoginActivity's views when the layout is bound. Three fields receive their views, and
 * three clickable views all forward clicks to the activity's single onViewClicked, which tells
 * them apart by the view it receives. The constructor must run before the activity reads those
 * fields, and unbind reverses every step.
 */
package com.syrivel.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

/**
 * Binds the agreement text, the number and code fields and the sign-in buttons of LoginActivity.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View loginView;
    private View sendCodeView;
    private View codeLoginView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, and castView fails when the view is of another type.
        target.agreement = Utils.castView(Utils.findRequiredView(source, R.id.agreement, "field 'agreement'"), R.id.agreement,
                "field 'agreement'", TextView.class);
        target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone,
                "field 'phone'", EditText.class);
        target.code = Utils.castView(Utils.findRequiredView(source, R.id.code, "field 'code'"), R.id.code,
                "field 'code'", EditText.class);
        loginView = click(target, source, R.id.tv_login);
        sendCodeView = click(target, source, R.id.sendCode);
        codeLoginView = click(target, source, R.id.tv_code_login);
    }

    /**
     * Shared by the three buttons. The debouncing listener drops repeat clicks that arrive before
     * the main thread has handled the first one.
     */
    private static View click(final LoginActivity target, View source, int id) {
        View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agreement = null;
        target.phone = null;
        target.code = null;

        // Listeners are removed so the views no longer reach the cleared activity.
        loginView.setOnClickListener(null);
        loginView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        codeLoginView.setOnClickListener(null);
        codeLoginView = null;
    }
}
