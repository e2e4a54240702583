/*
 * Looks up ShouRuFragment's three views by id in the inflated layout and assigns them to its
 * fields, checking each one's type. It also attaches a debounced click listener on ll that calls
 * onViewClicked. unbind undoes all of this and may run only once for each binding.
 */
package com.syrivel.im.personalcenter.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class ShouRuFragment_ViewBinding<T extends ShouRuFragment> implements Unbinder {
  protected T target;

  /**
   * Holds ll so unbind can remove its click listener after the fragment's field has been nulled.
   */
  private View llView;

  public ShouRuFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Fetched as a plain View first, so the same reference can be cast into the field and also
    // given the click listener.
    view = finder.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartfreshlayout = null;
    target.recyclerview = null;
    target.ll = null;

    llView.setOnClickListener(null);
    llView = null;

    this.target = null;
  }
}
