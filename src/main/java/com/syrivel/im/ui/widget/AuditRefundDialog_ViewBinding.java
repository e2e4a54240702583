/*
 * Binds AuditRefundDialog's edit_content and num views into its fields with type checks and sends
 * cancel and confirm clicks to onViewClicked through debouncing listeners; unbind reverses each
 * step and may run once.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class AuditRefundDialog_ViewBinding implements Unbinder {
  private AuditRefundDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public AuditRefundDialog_ViewBinding(final AuditRefundDialog target, View source) {
    this.target = target;

    View view;
    // castView throws if edit_content is not an EditText or num is not a TextView.
    target.editContent = Utils.castView(Utils.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'", EditText.class);
    target.num = Utils.castView(Utils.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same onViewClicked receives both buttons; it tells them apart by the clicked view's id.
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
    // A second unbind throws because this.target is already null; the local copy lets the fields
    // be nulled after clearing it.
    AuditRefundDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.num = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
