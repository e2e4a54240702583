/*
 * Injects a ShareGoodsDialog's header image and its name and content text views into its fields.
 * It also sends clicks on both buttons to the dialog's onViewClicked. unbind undoes this by
 * clearing the fields and detaching the listeners. The button views are stored only so unbind can
 * reach them.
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

public class ShareGoodsDialog_ViewBinding implements Unbinder {
    private ShareGoodsDialog target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public ShareGoodsDialog_ViewBinding(final ShareGoodsDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout without header, name or content fails here rather than later in showGoods.
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
        cancelView = view;
        // Both buttons call the same onViewClicked, which tells them apart by view id. The
        // debouncing wrapper collapses rapid repeat taps into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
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
        ShareGoodsDialog target = this.target;
        // Clearing this.target right after the check turns any repeated unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the dialog holds no view references. Any later use of header,
        // name or content would meet null.
        target.header = null;
        target.name = null;
        target.content = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
