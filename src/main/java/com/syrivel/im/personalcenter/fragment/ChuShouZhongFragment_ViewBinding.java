/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id in the given source and stores
 * them in its package-visible fields. unbind clears both and can run only once.
 */
package com.syrivel.im.personalcenter.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class ChuShouZhongFragment_ViewBinding<T extends ChuShouZhongFragment> implements Unbinder {
  protected T target;

  /**
   * The description strings name the target field in any lookup error for a missing or mistyped
   * view.
   */
  public ChuShouZhongFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartfreshlayout = null;

    this.target = null;
  }
}
