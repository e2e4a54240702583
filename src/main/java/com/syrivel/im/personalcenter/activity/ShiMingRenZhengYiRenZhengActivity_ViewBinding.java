/*
 * Finds the exit icon, two text views and the tv_yinsizhengce text by id and assigns them to
 * ShiMingRenZhengYiRenZhengActivity's fields. The icon and the tv_yinsizhengce text both get
 * debounced listeners that pass the clicked view to onViewClicked. unbind nulls all four fields,
 * removes both listeners, and throws if the binding was already cleared.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class ShiMingRenZhengYiRenZhengActivity_ViewBinding<T extends ShiMingRenZhengYiRenZhengActivity> implements Unbinder {
  protected T target;

  /**
   * Exit icon view, held so unbind can detach its listener.
   */
  private View view2131231976;

  /**
   * The tv_yinsizhengce view, held for the same reason.
   */
  private View view2131232029;

  public ShiMingRenZhengYiRenZhengActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    // These fields are bound as TextView rather than EditText, so this screen cannot edit the
    // values.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etNumber = finder.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_yinsizhengce, "field 'tvYinsizhengce' and method 'onViewClicked'");
    target.tvYinsizhengce = finder.castView(view, R.id.tv_yinsizhengce, "field 'tvYinsizhengce'", TextView.class);
    view2131232029 = view;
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
    target.etName = null;
    target.etNumber = null;
    target.tvYinsizhengce = null;

    view2131231976.setOnClickListener(null);
    view2131231976 = null;
    // Both stored views must have been set by the constructor, because their listeners are removed
    // without a null check.
    view2131232029.setOnClickListener(null);
    view2131232029 = null;

    this.target = null;
  }
}
