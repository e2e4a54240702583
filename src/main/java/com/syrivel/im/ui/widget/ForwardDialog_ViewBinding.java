/*
 * Binds a ForwardDialog's header, name, content and image fields to its layout and sends clicks on
 * the cancel and confirm buttons to the dialog's onViewClicked; unbind clears those fields and
 * listeners. The ids come from two R classes: the imported one for content and image, and the
 * fully qualified one for the rest. Both must resolve to views in the dialog layout.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class ForwardDialog_ViewBinding implements Unbinder {
    private ForwardDialog target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public ForwardDialog_ViewBinding(final ForwardDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the source view, and castView throws if the
        // view is not of the field's type.
        target.header = Utils.castView(Utils.findRequiredView(source, com.syrivel.im.R.id.header, "field 'header'"), com.syrivel.im.R.id.header, "field 'header'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, com.syrivel.im.R.id.name, "field 'name'"), com.syrivel.im.R.id.name, "field 'name'", TextView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'tvContent'"), R.id.content, "field 'tvContent'", TextView.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        view = Utils.findRequiredView(source, com.syrivel.im.R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        // The debounced listener lets rapid taps reach onViewClicked once. Both buttons share that
        // handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.syrivel.im.R.id.confirm, "method 'onViewClicked'");
        confirmView = view;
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
        ForwardDialog target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.name = null;
        target.tvContent = null;
        target.image = null;

        // Listeners are detached before the views are dropped, so the buttons stop referencing the
        // dialog through the anonymous classes.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
