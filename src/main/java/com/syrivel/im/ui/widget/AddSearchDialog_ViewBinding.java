/*
 * Connects the confirm view inside a source view to AddSearchDialog.onViewClicked through a
 * debouncing listener, and unbind detaches it and drops the dialog reference; unbind may run only
 * once.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class AddSearchDialog_ViewBinding implements Unbinder {
  private AddSearchDialog target;

  private View confirmView;

  @UiThread
  public AddSearchDialog_ViewBinding(final AddSearchDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source has no R.id.confirm; the text names the bound method
    // for that error.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
