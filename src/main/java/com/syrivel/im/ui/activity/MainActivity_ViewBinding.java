/*
 * Finds the five tab views in TABS order and gives each a debounced click listener that forwards
 * to MainActivity.onViewClicked. It then copies them into the activity's fields by index. unbind
 * clears both the fields and the listeners, and it can run only once.
 */
package com.syrivel.im.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

/**
 * Binds the five tab buttons of MainActivity and their clicks.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Order must match the field assignments below, from index 0 for tabHome through 4 for
     * tabStrategy.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_message, R.id.tab_contacts, R.id.tab_mine, R.id.tab_strategy};

    private MainActivity target;

    private final TextView[] views = new TextView[TABS.length];

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        for (int i = 0; i < TABS.length; i++) {
            // Fails when an id is missing from the layout or its view is not a TextView.
            views[i] = Utils.findRequiredViewAsType(source, TABS[i], "field and method 'onViewClicked'", TextView.class);
            views[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        target.tabHome = views[0];
        target.tabMessage = views[1];
        target.tabContacts = views[2];
        target.tabMine = views[3];
        target.tabStrategy = views[4];
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabHome = null;
        target.tabMessage = null;
        target.tabContacts = null;
        target.tabMine = null;
        target.tabStrategy = null;
        // Detaches the listeners so the views no longer reach the released activity.
        for (TextView view : views) {
            view.setOnClickListener(null);
        }
    }
}
