/*
 * Binds the eight tappable entries of LifePaymentActivity's layout to its single
 * onViewClicked(View) handler, passing the tapped view so the activity can tell the entries apart
 * by id. The constructor looks each view up in the source hierarchy and keeps it in a field.
 * unbind later uses those fields to detach the listeners. Construction must come before unbind,
 * and unbind may run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class LifePaymentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  private LifePaymentActivity target;

  private View viewRecharge;

  private View viewPropertyFee;

  private View viewBill;

  private View viewGas;

  private View viewWater;

  private View viewFuelCard;

  private View viewTravel;

  private View viewService;

  @UiThread
  public LifePaymentActivity_ViewBinding(LifePaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the missing view if the id is absent from
    // source, so the layout must contain all eight ids.
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    viewRecharge = view;
    // Each debouncing listener drops a repeated click that arrives before ButterKnife re-enables
    // clicks on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_fee, "method 'onViewClicked'");
    viewPropertyFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill, "method 'onViewClicked'");
    viewBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas, "method 'onViewClicked'");
    viewGas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water, "method 'onViewClicked'");
    viewWater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuel_card, "method 'onViewClicked'");
    viewFuelCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel, "method 'onViewClicked'");
    viewTravel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onViewClicked'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners matters because each anonymous listener captures target. While a view
    // kept one, the activity would stay reachable after target is cleared above.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewPropertyFee.setOnClickListener(null);
    viewPropertyFee = null;
    viewBill.setOnClickListener(null);
    viewBill = null;
    viewGas.setOnClickListener(null);
    viewGas = null;
    viewWater.setOnClickListener(null);
    viewWater = null;
    viewFuelCard.setOnClickListener(null);
    viewFuelCard = null;
    viewTravel.setOnClickListener(null);
    viewTravel = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
