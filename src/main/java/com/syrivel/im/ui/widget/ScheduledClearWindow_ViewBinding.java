/*
 * Links ScheduledClearWindow to its layout: it stores the wheel view in the popup and sends clicks
 * on close and confirm to onViewClicked through debouncing listeners. unbind clears the wheel
 * field and both listeners, and a second call throws because target is already null.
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

public class ScheduledClearWindow_ViewBinding implements Unbinder {
  private ScheduledClearWindow target;

  /**
   * Kept so unbind can detach the close listener.
   */
  private View viewClose;

  private View viewConfirm;

  @UiThread
  public ScheduledClearWindow_ViewBinding(ScheduledClearWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with the wheel id, or if that view is not a WheelView.
    target.wheel = Utils.castView(Utils.findRequiredView(source, R.id.wheel, "field 'wheel'"), R.id.wheel, "field 'wheel'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    // Drops rapid repeat clicks, so a double tap triggers only one dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    ScheduledClearWindow target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the popup's wheel field is null, so the wheel cannot be used again through this
    // popup.
    target.wheel = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
