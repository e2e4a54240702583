/*
 * ButterKnife binding for AboutActivity. The constructor looks up the version, phone and
 * customer-row views and assigns them to the activity's fields. It wires four rows to
 * onViewClicked through debouncing listeners and keeps each row view. unbind clears the fields and
 * listeners, and can run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View customerView;

  private View privacyView;

  private View userServiceView;

  private View checkUpdateView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and castView checks the
    // view's type, so a layout change shows up immediately rather than as a later null.
    target.version = Utils.castView(Utils.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'", TextView.class);
    target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", TextView.class);
    // The customer row is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.lay_customer, "field 'layCustomer' and method 'onViewClicked'");
    target.layCustomer = Utils.castView(view, R.id.lay_customer, "field 'layCustomer'", RelativeLayout.class);
    customerView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_private, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_user_service, "method 'onViewClicked'");
    userServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_check_update, "method 'onViewClicked'");
    checkUpdateView = view;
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
    AboutActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.phone = null;
    target.layCustomer = null;

    // Each listener holds the target activity, so it is removed from its view before the saved
    // view reference is dropped.
    customerView.setOnClickListener(null);
    customerView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    userServiceView.setOnClickListener(null);
    userServiceView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
