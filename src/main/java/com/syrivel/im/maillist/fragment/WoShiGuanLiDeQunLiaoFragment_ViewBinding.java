/*
 * Looks up the required recycler view and refresh layout in the source by id and type, and assigns
 * them to the fragment's fields during construction. unbind nulls both fields and drops the
 * target, so calling it twice throws IllegalStateException.
 */
package com.syrivel.im.maillist.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class WoShiGuanLiDeQunLiaoFragment_ViewBinding<T extends WoShiGuanLiDeQunLiaoFragment> implements Unbinder {
  protected T target;

  public WoShiGuanLiDeQunLiaoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartfreshlayout = null;
  }
}
