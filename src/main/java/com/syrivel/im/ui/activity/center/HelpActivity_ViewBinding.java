/*
 * Binds the help_list RecyclerView of HelpActivity into its helpList field on construction. unbind
 * clears that field and throws if called a second time.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        // findRequiredView throws when help_list is missing from the layout.
        target.helpList = Utils.castView(Utils.findRequiredView(source, R.id.help_list, "field 'helpList'"), R.id.help_list, "field 'helpList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helpList = null;

    }
}
