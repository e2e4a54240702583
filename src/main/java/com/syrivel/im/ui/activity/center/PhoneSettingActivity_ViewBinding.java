/*
 * Assigns phone, code and sendCode in PhoneSettingActivity from the layout and routes sendCode and
 * sure clicks to its onViewClicked, undoing both in unbind. sure only gets a listener and has no
 * field on the activity, so its view is kept here just for unbinding.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class PhoneSettingActivity_ViewBinding implements Unbinder {
    private PhoneSettingActivity target;

    private View sendCodeView;
    private View sureView;

    @UiThread
    public PhoneSettingActivity_ViewBinding(final PhoneSettingActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw an IllegalStateException if an id is missing, and castView throws if phone
        // or code is not an EditText.
        target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", EditText.class);
        target.code = Utils.castView(Utils.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onViewClicked'");
        target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method, because sure has no field in the activity.
        view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
        sureView = view;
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
        PhoneSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.code = null;
        target.sendCode = null;

        // Detaching the listeners drops the views' references to the activity, which the anonymous
        // listeners captured.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
