/*
 * On construction, fills the fragment's recyclerview and smartfreshlayout fields from the layout
 * by id, failing if either view is missing or has the wrong type. On unbind, sets both fields back
 * to null. The target reference is dropped after the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.syrivel.im.personalcenter.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class WoMaiDaoDeDaiShouHuoFragment_ViewBinding<T extends WoMaiDaoDeDaiShouHuoFragment> implements Unbinder {
  protected T target;

  public WoMaiDaoDeDaiShouHuoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartfreshlayout = null;

    this.target = null;
  }
}
