/*
 * Fills the fragment's recyclerview and smartfreshlayout fields from the layout when constructed,
 * and nulls them again in unbind. findRequiredViewAsType fails if either id is missing or holds
 * another view type, and the quoted field name is used in that error message.
 */
package com.syrivel.im.personalcenter.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class WoMaiDaoDeTuiKuanFragment_ViewBinding<T extends WoMaiDaoDeTuiKuanFragment> implements Unbinder {
  protected T target;

  public WoMaiDaoDeTuiKuanFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the first unbind clears target, a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartfreshlayout = null;

    this.target = null;
  }
}
