/*
 * Fills and clears JinZhiLinHongBaoFragment's recyclerview and smartfreshlayout fields. The
 * constructor finds each view by id in source through findRequiredViewAsType, which needs the view
 * to be present with that type. unbind sets both fields and the stored target to null, so a second
 * unbind throws IllegalStateException.
 */
package com.syrivel.im.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class JinZhiLinHongBaoFragment_ViewBinding<T extends JinZhiLinHongBaoFragment> implements Unbinder {
  protected T target;

  public JinZhiLinHongBaoFragment_ViewBinding(T target, Finder finder, Object source) {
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
