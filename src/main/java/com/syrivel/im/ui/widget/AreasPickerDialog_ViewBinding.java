/*
 * Binds the province, city and area wheels of AreasPickerDialog by id and routes cancel and
 * confirm clicks to its onViewClicked through debouncing listeners; unbind nulls those fields,
 * detaches both listeners and fails if called a second time.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.syrivel.im.R;

public class AreasPickerDialog_ViewBinding implements Unbinder {
  private AreasPickerDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public AreasPickerDialog_ViewBinding(final AreasPickerDialog target, View source) {
    this.target = target;

    View view;
    // castView throws if the found view is not a WheelView, so a mismatched layout surfaces here
    // at bind time.
    target.province = Utils.castView(Utils.findRequiredView(source, R.id.province, "field 'province'"), R.id.province, "field 'province'", WheelView.class);
    target.city = Utils.castView(Utils.findRequiredView(source, R.id.city, "field 'city'"), R.id.city, "field 'city'", WheelView.class);
    target.area = Utils.castView(Utils.findRequiredView(source, R.id.area, "field 'area'"), R.id.area, "field 'area'", WheelView.class);
    // The local view is reused for each button; each is kept in its own field so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the dialog reachable for nulling its fields after this.target is
    // cleared.
    AreasPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.province = null;
    target.city = null;
    target.area = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
