/*
 * Wires WangJiMiMaActivity's views through ButterKnife. The constructor finds tvTuichu, erPhone
 * and tvHuoquyanzhengma, all three required, and sends clicks on the two clickable ones to the
 * activity's onViewClicked, which switches on view id. The clickable views are held here so that
 * unbind can remove their listeners before clearing the fields and the target. A second call to
 * unbind throws IllegalStateException.
 */
package com.syrivel.im.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class WangJiMiMaActivity_ViewBinding<T extends WangJiMiMaActivity> implements Unbinder {
  protected T target;

  private View view2131231976;

  private View view2131231835;

  public WangJiMiMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = finder.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", ImageView.class);
    view2131231976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erPhone = finder.findRequiredViewAsType(source, R.id.er_phone, "field 'erPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_huoquyanzhengma, "field 'tvHuoquyanzhengma' and method 'onViewClicked'");
    target.tvHuoquyanzhengma = finder.castView(view, R.id.tv_huoquyanzhengma, "field 'tvHuoquyanzhengma'", TextView.class);
    view2131231835 = view;
    // Debounced, so a fast double tap on this view reaches onViewClicked once and therefore sends
    // one code request.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTuichu = null;
    target.erPhone = null;
    target.tvHuoquyanzhengma = null;

    view2131231976.setOnClickListener(null);
    view2131231976 = null;
    view2131231835.setOnClickListener(null);
    view2131231835 = null;

    this.target = null;
  }
}
