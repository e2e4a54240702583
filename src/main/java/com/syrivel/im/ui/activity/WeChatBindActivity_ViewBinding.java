/*
 * ButterKnife binding for WeChatBindActivity. The constructor looks up each required view in the
 * source layout, assigns phone, code, sendCode, header and name, and sends clicks on sendCode,
 * sure and skip through debouncing listeners to onViewClicked. unbind reverses this once, nulling
 * the fields and detaching the listeners.
 */
package com.syrivel.im.ui.activity;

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

public class WeChatBindActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private WeChatBindActivity target;

    /**
     * Clicked views are kept here so unbind can remove their listeners. The sure button has no
     * activity field, so bindView is the only handle to it.
     */
    private View sendCodeView;
    private View bindView;
    private View skipView;

    @UiThread
    public WeChatBindActivity_ViewBinding(final WeChatBindActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has the wrong type; the quoted text names the field in that error.
        target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone,
                "field 'phone'", EditText.class);
        target.code = Utils.castView(Utils.findRequiredView(source, R.id.code, "field 'code'"), R.id.code,
                "field 'code'", EditText.class);
        // sendCode is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onViewClicked'");
        target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
        sendCodeView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so one tap makes one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header,
                "field 'header'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name,
                "field 'name'", TextView.class);
        // sure and skip are bound only for clicks and get no activity field.
        view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeChatBindActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds its views after unbind.
        target.phone = null;
        target.code = null;
        target.sendCode = null;
        target.header = null;
        target.name = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        bindView.setOnClickListener(null);
        bindView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
