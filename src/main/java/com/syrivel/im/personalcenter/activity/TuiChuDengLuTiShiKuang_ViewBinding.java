/*
 * Binds TuiChuDengLuTiShiKuang's three clickable views from their layout ids: tv_quxiao, tv_quding
 * and llbeijin. Each sends its click to onViewClicked(View), which switches on the id. unbind
 * nulls the fields, detaches all three listeners and clears target, so it can be called once.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class TuiChuDengLuTiShiKuang_ViewBinding<T extends TuiChuDengLuTiShiKuang> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131231912;

  private View view2131231897;

  private View view2131231330;

  public TuiChuDengLuTiShiKuang_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The text names the field and method for that
    // error.
    view = finder.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
    target.tvQuxiao = finder.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    view2131231912 = view;
    // Debouncing ignores a tap that comes right after another, so a double tap on tv_quding does
    // not run the logout steps twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quding, "field 'tvQuding' and method 'onViewClicked'");
    target.tvQuding = finder.castView(view, R.id.tv_quding, "field 'tvQuding'", TextView.class);
    view2131231897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background container llbeijin is clickable too, so a tap outside the buttons reaches
    // onViewClicked and closes the screen.
    view = finder.findRequiredView(source, R.id.llbeijin, "field 'llbeijin' and method 'onViewClicked'");
    target.llbeijin = finder.castView(view, R.id.llbeijin, "field 'llbeijin'", RelativeLayout.class);
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuxiao = null;
    target.tvQuding = null;
    target.llbeijin = null;

    // Listeners are detached before the stored views are dropped, so no view keeps a path back to
    // the activity.
    view2131231912.setOnClickListener(null);
    view2131231912 = null;
    view2131231897.setOnClickListener(null);
    view2131231897 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;

    this.target = null;
  }
}
