/*
 * Binds the views of the order-confirmation layout into the fields of a ConfirmationOrderActivity
 * and sends six of them, when tapped, to that activity's single onViewClicked handler. The
 * constructor looks up each view by id in the source view and casts it to the field's declared
 * type. It also keeps the six clickable views in its own fields. unbind later uses those fields to
 * detach the listeners and null every bound field. Construction must come before unbind, and
 * unbind works only once.
 */
package com.syrivel.im.ui.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;
import com.syrivel.im.ui.widget.StateButton;

/**
 * Holds the activity from construction until unbind. A null target is how unbind tells that the
 * bindings are already gone.
 */
public class ConfirmationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null at the start of unbind, so a second unbind call fails instead of clearing
   * fields twice.
   */
  private ConfirmationOrderActivity target;

  /**
   * This and the other five View fields keep only the views that got click listeners, so unbind
   * can remove those listeners without looking the views up again.
   */
  private View contactView;

  private View layAddBankView;

  private View layAddressView;

  private View layPaymentView;

  private View rechargeView;

  private View sureView;

  /**
   * Utils.findRequiredView throws if an id is missing from source, and Utils.castView throws if
   * the view has a different type. The quoted descriptions exist only to name the field in those
   * error messages. A layout lacking any of these ids therefore fails here, not later at first
   * use.
   */
  @UiThread
  public ConfirmationOrderActivity_ViewBinding(final ConfirmationOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because that view must be stored in a binding field and
    // given a listener as well as assigned to the target field.
    View view;
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    target.addAddress = Utils.castView(Utils.findRequiredView(source, R.id.add_address, "field 'addAddress'"), R.id.add_address, "field 'addAddress'", TextView.class);
    target.receiveName = Utils.castView(Utils.findRequiredView(source, R.id.receive_name, "field 'receiveName'"), R.id.receive_name, "field 'receiveName'", TextView.class);
    target.receivePhone = Utils.castView(Utils.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'"), R.id.receive_phone, "field 'receivePhone'", TextView.class);
    target.receiveAddress = Utils.castView(Utils.findRequiredView(source, R.id.receive_address, "field 'receiveAddress'"), R.id.receive_address, "field 'receiveAddress'", TextView.class);
    target.layAddressContent = Utils.castView(Utils.findRequiredView(source, R.id.lay_address_content, "field 'layAddressContent'"), R.id.lay_address_content, "field 'layAddressContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_address, "field 'layAddress' and method 'onViewClicked'");
    target.layAddress = Utils.castView(view, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    layAddressView = view;
    // Each listener forwards the tapped view to target.onViewClicked, so that method must tell the
    // six sources apart by the view it gets. DebouncingOnClickListener drops rapid repeat clicks
    // before doClick runs. The anonymous class captures the final target parameter, so the view
    // keeps a reference to the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopHeader = Utils.castView(Utils.findRequiredView(source, R.id.shop_header, "field 'shopHeader'"), R.id.shop_header, "field 'shopHeader'", ImageView.class);
    target.shopName = Utils.castView(Utils.findRequiredView(source, R.id.shop_name, "field 'shopName'"), R.id.shop_name, "field 'shopName'", TextView.class);
    target.goodsHeader = Utils.castView(Utils.findRequiredView(source, R.id.goods_header, "field 'goodsHeader'"), R.id.goods_header, "field 'goodsHeader'", ImageView.class);
    target.goodsName = Utils.castView(Utils.findRequiredView(source, R.id.goods_name, "field 'goodsName'"), R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.castView(Utils.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'"), R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onViewClicked'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", ImageView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.deliveryWay = Utils.castView(Utils.findRequiredView(source, R.id.delivery_way, "field 'deliveryWay'"), R.id.delivery_way, "field 'deliveryWay'", TextView.class);
    target.payPrice = Utils.castView(Utils.findRequiredView(source, R.id.pay_price, "field 'payPrice'"), R.id.pay_price, "field 'payPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    // Cast to the app's StateButton, not a plain View, so the activity can use that widget's own
    // methods on the confirm button.
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", StateButton.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_payment, "field 'layPayment' and method 'onViewClicked'");
    target.layPayment = Utils.castView(view, R.id.lay_payment, "field 'layPayment'", RelativeLayout.class);
    layPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_add_bank, "field 'layAddBank' and method 'onViewClicked'");
    target.layAddBank = Utils.castView(view, R.id.lay_add_bank, "field 'layAddBank'", RelativeLayout.class);
    layAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.notBalance = Utils.castView(Utils.findRequiredView(source, R.id.not_balance, "field 'notBalance'"), R.id.not_balance, "field 'notBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only. Unlike the six views above it, it has no click listener, so unbind
    // has nothing to detach for it.
    target.next = Utils.castView(Utils.findRequiredView(source, R.id.next, "field 'next'"), R.id.next, "field 'next'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationOrderActivity target = this.target;
    // Guards against a second call: after the first unbind, this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields lets the activity drop its references to the inflated views once
    // unbinding is done.
    target.tip = null;
    target.addAddress = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.receiveAddress = null;
    target.layAddressContent = null;
    target.layAddress = null;
    target.shopHeader = null;
    target.shopName = null;
    target.goodsHeader = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.label = null;
    target.contact = null;
    target.deliveryWay = null;
    target.payPrice = null;
    target.sure = null;
    target.img = null;
    target.title = null;
    target.layPayment = null;
    target.layAddBank = null;
    target.notBalance = null;
    target.recharge = null;
    target.next = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target. Nulling the stored view then releases the binding's own reference.
    layAddressView.setOnClickListener(null);
    layAddressView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    layPaymentView.setOnClickListener(null);
    layPaymentView = null;
    layAddBankView.setOnClickListener(null);
    layAddBankView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
