/*
 * Finds the fragment's RecyclerView, SmartRefreshLayout and LinearLayout by id in the given source
 * and stores them in its package-visible fields. unbind sets all three back to null and can run
 * only once.
 */
package com.syrivel.im.personalcenter.fragment;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class HongBaoMingXiFaFragmnet_ViewBinding<T extends HongBaoMingXiFaFragmnet> implements Unbinder {
  protected T target;

  public HongBaoMingXiFaFragmnet_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each description string names the field being filled, so a lookup error points to the right
    // view.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    // The LinearLayout goes into ll, whose visibility the fragment toggles for the empty state.
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartfreshlayout = null;
    target.ll = null;

    this.target = null;
  }
}
