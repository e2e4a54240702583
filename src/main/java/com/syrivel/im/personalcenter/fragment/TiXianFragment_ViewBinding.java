/*
 * Finds TiXianFragment's list, refresh layout and empty-state views by id and assigns them to the
 * fragment, checking each one's type. No click listeners are attached. unbind nulls the three
 * fields and the target, and calling it a second time throws.
 */
package com.syrivel.im.personalcenter.fragment;

import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class TiXianFragment_ViewBinding<T extends TiXianFragment> implements Unbinder {
  protected T target;

  public TiXianFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartfreshlayout = null;
    target.ll = null;

    this.target = null;
  }
}
