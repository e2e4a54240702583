/*
 * Fills the recyclerview, smartfreshlayout and ll fields of HongBaoMingXiShouFragment from the
 * view source when it is constructed, and sets them back to null in unbind.
 */
package com.syrivel.im.personalcenter.fragment;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class HongBaoMingXiShouFragment_ViewBinding<T extends HongBaoMingXiShouFragment> implements Unbinder {
  protected T target;

  public HongBaoMingXiShouFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is by id and is required, so Butter Knife throws if the layout lacks the view or
    // it has another type; the quoted field name goes into that error message.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once, because it clears target at its end and a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartfreshlayout = null;
    target.ll = null;

    this.target = null;
  }
}
