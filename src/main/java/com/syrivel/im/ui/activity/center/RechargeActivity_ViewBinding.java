/*
 * Binds RechargeActivity's views for ButterKnife. Five views go into the activity's fields, and
 * six views (pay plus the add-card and four channel rows) send their clicks to the activity's
 * onViewClicked, which branches on the view id. Each clickable view is also kept here so unbind
 * can remove its listener. unbind may run only once, and afterwards the activity's bound fields
 * are null.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RechargeActivity target;

  private View payView;

  private View addBankView;

  private View unionPayView;

  private View aliPayView;

  private View sdYPayView;

  private View sdkPayView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming its description if the id is missing or the
    // view has another type, so the layout must contain all ten ids bound here.
    view = Utils.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = Utils.castView(view, R.id.amount, "field 'amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.amountList, "field 'amountList'");
    target.amountList = Utils.castView(view, R.id.amountList, "field 'amountList'", RecyclerView.class);
    // pay is the only view bound both as a field and for clicks.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", StateButton.class);
    payView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = Utils.castView(view, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bankList, "field 'bankList'");
    target.bankList = Utils.castView(view, R.id.bankList, "field 'bankList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_add_card, "method 'onViewClicked'");
    addBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // unionPayView holds lay_cloud_pay and sdkPayView holds lay_union_pay, and unbind releases
    // them by these field names.
    view = Utils.findRequiredView(source, R.id.lay_cloud_pay, "method 'onViewClicked'");
    unionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_alipay_h5, "method 'onViewClicked'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_quick_pay, "method 'onViewClicked'");
    sdYPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_union_pay, "method 'onViewClicked'");
    sdkPayView = view;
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
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the activity from holding views of its torn-down layout.
    target.amount = null;
    target.amountList = null;
    target.pay = null;
    target.tip = null;
    target.bankList = null;

    // Removing the listeners detaches the anonymous listeners, which reach the activity through
    // the captured target.
    payView.setOnClickListener(null);
    payView = null;
    addBankView.setOnClickListener(null);
    addBankView = null;
    unionPayView.setOnClickListener(null);
    unionPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    sdYPayView.setOnClickListener(null);
    sdYPayView = null;
    sdkPayView.setOnClickListener(null);
    sdkPayView = null;
  }
}
