/*
 * Fills the target fragment's recyclerview and smartfreshlayout fields from the given source as
 * soon as it is constructed, using required lookups by view id and type, and nulls both fields
 * again on unbind.
 */
package com.syrivel.im.maillist.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class SuoYouQunLiaoFragment_ViewBinding<T extends SuoYouQunLiaoFragment> implements Unbinder {
  protected T target;

  public SuoYouQunLiaoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because the first call drops the target reference. The local copy
    // still lets both fields be nulled after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartfreshlayout = null;
  }
}
