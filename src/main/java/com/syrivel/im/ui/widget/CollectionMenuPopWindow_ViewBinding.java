/*
 * Binds the collection menu popup's views. It fills the divider and save fields and routes clicks
 * on save, share, del and cancel to onViewClicked through debouncing listeners. unbind clears
 * those two fields on the popup and removes all four listeners. After dismiss, the popup's save
 * and divider are therefore null, and the instance cannot be shown again through showWithDim.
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

public class CollectionMenuPopWindow_ViewBinding implements Unbinder {
    private CollectionMenuPopWindow target;

    private View saveView;
    private View shareView;
    private View deleteView;
    private View cancelView;

    @UiThread
    public CollectionMenuPopWindow_ViewBinding(CollectionMenuPopWindow target, View source) {
        this.target = target;

        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        // The save view serves as both a field and a click source, so it is looked up once and
        // reused for both.
        saveView = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        // castView checks that the view is a TextView and throws if the layout declares another
        // type.
        target.save = Utils.castView(saveView, R.id.save, "field 'save'", TextView.class);
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        shareView = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        deleteView = Utils.findRequiredView(source, R.id.del, "method 'onViewClicked'");
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be cleared first while the target's bound fields are still
        // reachable below.
        CollectionMenuPopWindow target = this.target;
        // A second unbind, for instance from a second dismiss, throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.divider = null;
        target.save = null;

        saveView.setOnClickListener(null);
        saveView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
