/*
 * Binds the dialog's three WheelView fields and routes clicks on the cancel and sure views to
 * onViewClicked. It holds both clickable views so that unbind can detach their listeners and clear
 * every reference. findRequiredView and findRequiredViewAsType throw when an id is missing or has
 * the wrong type, so a layout without these views fails at bind time.
 */
package com.syrivel.im.personalcenter.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.contrarywind.view.WheelView;
import com.syrivel.im.R;

public class AreasPickerDialog_ViewBinding<T extends AreasPickerDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel view found in the constructor so that unbind can remove its listener.
   */
  private View view2131230891;

  private View view2131231668;

  public AreasPickerDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.province = finder.findRequiredViewAsType(source, R.id.province, "field 'province'", WheelView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", WheelView.class);
    target.area = finder.findRequiredViewAsType(source, R.id.area, "field 'area'", WheelView.class);
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view2131230891 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one quick
    // double tap on cancel or sure is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view2131231668 = view;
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
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.province = null;
    target.city = null;
    target.area = null;

    // Removing the listeners stops the views from calling back into a dialog that is no longer
    // bound.
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131231668.setOnClickListener(null);
    view2131231668 = null;

    this.target = null;
  }
}
