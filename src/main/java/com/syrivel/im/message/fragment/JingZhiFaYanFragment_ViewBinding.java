/*
 * Looks up the recyclerview and smartfreshlayout views by id in the source through the Finder and
 * stores them in the fragment's fields. unbind clears both fields and drops the target, so after
 * that the fragment no longer holds the views.
 */
package com.syrivel.im.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class JingZhiFaYanFragment_ViewBinding<T extends JingZhiFaYanFragment> implements Unbinder {
  protected T target;

  public JingZhiFaYanFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is nulled at the end, a second call to unbind throws this exception
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartfreshlayout = null;

    this.target = null;
  }
}
