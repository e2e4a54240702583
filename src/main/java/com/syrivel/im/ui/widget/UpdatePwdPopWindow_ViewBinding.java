/*
 * ButterKnife binding for UpdatePwdPopWindow. The constructor assigns the six code cells, title,
 * tip and keypad to the window's fields and sends clicks on close to onViewClicked; unbind nulls
 * those fields and detaches the listener, and may run only once. It is created when the window
 * calls ButterKnife.bind.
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

public class UpdatePwdPopWindow_ViewBinding implements Unbinder {
    private UpdatePwdPopWindow target;

    /**
     * The close view is kept only so unbind can remove its click listener.
     */
    private View viewClose;

    @UiThread
    public UpdatePwdPopWindow_ViewBinding(UpdatePwdPopWindow target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has the wrong type,
        // naming the field in the message.
        target.code1 = Utils.castView(Utils.findRequiredView(source, R.id.code1, "field 'code1'"), R.id.code1, "field 'code1'", TextView.class);
        target.code2 = Utils.castView(Utils.findRequiredView(source, R.id.code2, "field 'code2'"), R.id.code2, "field 'code2'", TextView.class);
        target.code3 = Utils.castView(Utils.findRequiredView(source, R.id.code3, "field 'code3'"), R.id.code3, "field 'code3'", TextView.class);
        target.code4 = Utils.castView(Utils.findRequiredView(source, R.id.code4, "field 'code4'"), R.id.code4, "field 'code4'", TextView.class);
        target.code5 = Utils.castView(Utils.findRequiredView(source, R.id.code5, "field 'code5'"), R.id.code5, "field 'code5'", TextView.class);
        target.code6 = Utils.castView(Utils.findRequiredView(source, R.id.code6, "field 'code6'"), R.id.code6, "field 'code6'", TextView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
        // The keypad must be a CustomNumKeyView, or castView throws.
        target.keyView = Utils.castView(Utils.findRequiredView(source, R.id.key_view, "field 'keyView'"), R.id.key_view, "field 'keyView'", CustomNumKeyView.class);
        // close only routes clicks, so it gets no field on the window.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        viewClose = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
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
        UpdatePwdPopWindow target = this.target;
        // Clearing target first means any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views; using them after dismiss raises
        // NullPointerException.
        target.code1 = null;
        target.code2 = null;
        target.code3 = null;
        target.code4 = null;
        target.code5 = null;
        target.code6 = null;
        target.title = null;
        target.tip = null;
        target.keyView = null;

        // Removing the listener drops the last reference from the close view to the window.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
