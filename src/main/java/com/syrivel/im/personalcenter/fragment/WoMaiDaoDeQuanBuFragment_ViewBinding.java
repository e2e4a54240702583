/*
 * Fills the fragment's recyclerview and smartfreshlayout fields from the source's views when it is
 * constructed, and nulls them again on unbind.
 */
package com.syrivel.im.personalcenter.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class WoMaiDaoDeQuanBuFragment_ViewBinding<T extends WoMaiDaoDeQuanBuFragment> implements Unbinder {
    protected T target;

    public WoMaiDaoDeQuanBuFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if either id is missing or has another view type, so the
        // layout must contain both.
        target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    }
    @Override
    public void unbind() {
      T target = this.target;
        // target is nulled at the end, so a second unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerview = null;
        target.smartfreshlayout = null;
        this.target = null;
    }
}
