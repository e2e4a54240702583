/*
 * Butter Knife binding that, when constructed, looks up the fragment's RecyclerView and
 * SmartRefreshLayout by id in the source and fails if either one is absent or of another type. On
 * unbind it nulls both fields and drops its target.
 */
package com.syrivel.im.personalcenter.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class WoDeDingDanShouHouFragment_ViewBinding<T extends WoDeDingDanShouHouFragment> implements Unbinder {
  protected T target;

  public WoDeDingDanShouHouFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartfreshlayout = null;

    this.target = null;
  }
}
