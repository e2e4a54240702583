/*
 * Generated ButterKnife binding for CodePopWindow. ButterKnife.bind in the popup's constructor
 * finds this class by its name. It fills the four digit views, the resend view and the keypad, and
 * routes the resend and close clicks to onViewClicked. unbind clears the fields and listeners
 * once.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class CodePopWindow_ViewBinding implements Unbinder {
    private CodePopWindow target;

    private View againView;
    private View closeView;

    @UiThread
    public CodePopWindow_ViewBinding(CodePopWindow target, View source) {
        this.target = target;
        target.code1 = Utils.castView(Utils.findRequiredView(source, R.id.code1, "field 'code1'"), R.id.code1, "field 'code1'", TextView.class);
        target.code2 = Utils.castView(Utils.findRequiredView(source, R.id.code2, "field 'code2'"), R.id.code2, "field 'code2'", TextView.class);
        target.code3 = Utils.castView(Utils.findRequiredView(source, R.id.code3, "field 'code3'"), R.id.code3, "field 'code3'", TextView.class);
        target.code4 = Utils.castView(Utils.findRequiredView(source, R.id.code4, "field 'code4'"), R.id.code4, "field 'code4'", TextView.class);
        // One lookup serves both as the again field and as a click source, which is why the error
        // label names both.
        View view = Utils.findRequiredView(source, R.id.again, "field 'again' and method 'onViewClicked'");
        target.again = Utils.castView(view, R.id.again, "field 'again'", TextView.class);
        againView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // castView throws if key_view is not a CustomNumKeyView.
        target.keyView = Utils.castView(Utils.findRequiredView(source, R.id.key_view, "field 'keyView'"), R.id.key_view, "field 'keyView'", CustomNumKeyView.class);
        // The close view only gets a listener; no field holds it, so the local variable is reused.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CodePopWindow target = this.target;
        // A second unbind throws here, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.code1 = null;
        target.code2 = null;
        target.code3 = null;
        target.code4 = null;
        target.again = null;
        target.keyView = null;

        // Detaching the listeners stops these views from reaching the popup after unbind.
        againView.setOnClickListener(null);
        againView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
