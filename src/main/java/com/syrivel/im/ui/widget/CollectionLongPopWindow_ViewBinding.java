/*
 * Connects the collection_forward and del views of the long-press popup to its onViewClicked, each
 * through a debouncing listener that ignores a repeated tap arriving before the previous click is
 * handled. unbind detaches both listeners and drops the references. It may run only once and
 * throws IllegalStateException when the target is already cleared.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class CollectionLongPopWindow_ViewBinding implements Unbinder {
    private CollectionLongPopWindow target;

    private View firstClickView;

    private View secondClickView;

    @UiThread
    public CollectionLongPopWindow_ViewBinding(CollectionLongPopWindow target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id, so both ids must exist in
        // pop_collection_long.
        firstClickView = Utils.findRequiredView(source, R.id.collection_forward, "method 'onViewClicked'");
        firstClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        secondClickView = Utils.findRequiredView(source, R.id.del, "method 'onViewClicked'");
        secondClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
