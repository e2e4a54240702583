/*
 * Looks up the recycler view, refresh layout and empty-state layout by id in source and stores
 * them in the fragment's fields; unbind sets those fields back to null so the fragment stops
 * holding the views.
 */
package com.syrivel.im.personalcenter.fragment;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class ZhiChuFragment_ViewBinding<T extends ZhiChuFragment> implements Unbinder {
  protected T target;

  public ZhiChuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // ButterKnife throws if a required view is missing or has the wrong type; the quoted field
    // name appears in that error.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartfreshlayout = null;
    target.ll = null;

    this.target = null;
  }
}
