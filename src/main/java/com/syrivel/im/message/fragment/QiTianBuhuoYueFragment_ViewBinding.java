/*
 * Looks up the RecyclerView and SmartRefreshLayout by id in source and assigns them to
 * QiTianBuhuoYueFragment's fields, failing if either is missing. unbind nulls both fields and the
 * target. Because the target is gone after the first call, a second call throws
 * IllegalStateException.
 */
package com.syrivel.im.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class QiTianBuhuoYueFragment_ViewBinding<T extends QiTianBuhuoYueFragment> implements Unbinder {
  protected T target;

  public QiTianBuhuoYueFragment_ViewBinding(T target, Finder finder, Object source) {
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
