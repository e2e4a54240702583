/*
 * ButterKnife binding for WalletActivity. The constructor copies seven views into the activity's
 * fields and attaches debounced click listeners to six views, all of which call onViewClicked.
 * Three of them, the recharge, cash and red-packet detail rows, are both fields and click targets.
 * The binding keeps its own reference to every clicked view so unbind can detach the listeners.
 * unbind clears the activity's fields and can run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WalletActivity target;

  /**
   * These are the references unbind uses to remove listeners. tv_change_details, tv_authentication
   * and bank_card have no field on the activity, so these fields are the only references to them.
   */
  private View rechargeView;
  private View cashView;
  private View redDetailsView;
  private View changeDetailsView;
  private View authView;
  private View bankView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View view) {
    this.target = target;

    target.balance = Utils.castView(Utils.findRequiredView(view, R.id.tv_balance, "field 'balance'"), R.id.tv_balance, "field 'balance'", TextView.class);
    View recharge;
    // The description names both the field and the method, so the error raised for a missing id
    // mentions both uses.
    recharge = Utils.findRequiredView(view, R.id.lay_recharge, "field 'layRecharge' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout, so a changed view type throws at bind
    // time instead of failing later.
    target.layRecharge = Utils.castView(recharge, R.id.lay_recharge, "field 'layRecharge'", LinearLayout.class);
    rechargeView = recharge;
    recharge.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the captured constructor parameter, not this.target, so clicks keep
        // reaching the activity until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    // The two dividers are bound as plain Views, so no cast is needed.
    target.divider = Utils.findRequiredView(view, R.id.divider_recharge_cash, "field 'divider'");
    target.dividerRed = Utils.findRequiredView(view, R.id.divider_red, "field 'dividerRed'");
    View cash;
    cash = Utils.findRequiredView(view, R.id.lay_cash, "field 'layCash' and method 'onViewClicked'");
    target.layCash = Utils.castView(cash, R.id.lay_cash, "field 'layCash'", LinearLayout.class);
    cashView = cash;
    cash.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layCenter is only a field and gets no click listener, so it has no entry among the kept
    // click views.
    target.layCenter = Utils.castView(Utils.findRequiredView(view, R.id.lay_center, "field 'layCenter'"), R.id.lay_center, "field 'layCenter'", LinearLayout.class);
    View redDetails;
    redDetails = Utils.findRequiredView(view, R.id.lay_red_details, "field 'layRedDetails' and method 'onViewClicked'");
    target.layRedDetails = Utils.castView(redDetails, R.id.lay_red_details, "field 'layRedDetails'", RelativeLayout.class);
    redDetailsView = redDetails;
    redDetails.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View changeDetails;
    changeDetails = Utils.findRequiredView(view, R.id.tv_change_details, "method 'onViewClicked'");
    changeDetailsView = changeDetails;
    changeDetails.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View auth;
    auth = Utils.findRequiredView(view, R.id.tv_authentication, "method 'onViewClicked'");
    authView = auth;
    auth.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View bank;
    bank = Utils.findRequiredView(view, R.id.bank_card, "method 'onViewClicked'");
    bankView = bank;
    bank.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) {
      // A second unbind call lands here, because the first call set this.target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.balance = null;
    target.layRecharge = null;
    target.divider = null;
    target.dividerRed = null;
    target.layCash = null;
    target.layCenter = null;
    target.layRedDetails = null;

    // Listeners are removed before the view references are nulled, because once those references
    // are null the binding can no longer reach the views.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    redDetailsView.setOnClickListener(null);
    redDetailsView = null;
    changeDetailsView.setOnClickListener(null);
    changeDetailsView = null;
    authView.setOnClickListener(null);
    authView = null;
    bankView.setOnClickListener(null);
    bankView = null;
  }
}
