/*
 * Binds and releases ProgressDialog's content field: the constructor looks up R.id.content in the
 * dialog's decor view, and unbind clears it.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class ProgressDialog_ViewBinding implements Unbinder {
    private ProgressDialog target;

    @UiThread
    public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException at bind time if the layout has no TextView with this id.
        target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgressDialog target = this.target;
        // Unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.content = null;
    }
}
