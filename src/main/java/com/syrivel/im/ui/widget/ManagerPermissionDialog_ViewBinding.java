/*
 * Butter Knife binding that finds the required bossSurePermission view in source. It attaches a
 * debouncing click listener that calls target.onViewClicked(). unbind clears the target, the
 * listener and the view reference, and calling it a second time throws IllegalStateException.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class ManagerPermissionDialog_ViewBinding implements Unbinder {
  private ManagerPermissionDialog target;

  private View surePermissionView;

  @UiThread
  public ManagerPermissionDialog_ViewBinding(final ManagerPermissionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.bossSurePermission, "method 'onViewClicked'");
    surePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    surePermissionView.setOnClickListener(null);
    surePermissionView = null;
  }
}
