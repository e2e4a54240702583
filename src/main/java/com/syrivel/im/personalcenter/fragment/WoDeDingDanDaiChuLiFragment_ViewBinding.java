/*
 * Looks up the recycler view and refresh layout by id in the source and assigns them to the
 * fragment's fields. unbind clears both fields and drops the target, so the fragment's null checks
 * see the views as gone.
 */
package com.syrivel.im.personalcenter.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class WoDeDingDanDaiChuLiFragment_ViewBinding<T extends WoDeDingDanDaiChuLiFragment> implements Unbinder {
  protected T target;

  public WoDeDingDanDaiChuLiFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartfreshlayout = null;

    this.target = null;
  }
}
