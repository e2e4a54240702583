/*
 * Binds DeliverActivity's twelve view fields to the inflated layout, routes five clickable views
 * to its single onViewClicked handler, and undoes all of it on unbind. The constructor looks up
 * each view by id and fails if one is missing or has the wrong type. Three views are both fields
 * and click targets, while send and confirm only get listeners. unbind clears every field and
 * listener, and it can run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class DeliverActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DeliverActivity target;

  /**
   * Click views are kept here so unbind can detach their listeners. Send and confirm have no field
   * on the activity, so these are their only references here.
   */
  private View logisticsDeliverView;

  private View notLogisticsView;

  private View logisticsView;

  private View sendView;

  private View confirmView;

  @UiThread
  public DeliverActivity_ViewBinding(final DeliverActivity target, View source) {
    this.target = target;

    // Reused for each view that is both looked up and given a listener.
    View view;
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
    target.isNew = Utils.castView(Utils.findRequiredView(source, R.id.is_new, "field 'isNew'"), R.id.is_new, "field 'isNew'", TextView.class);
    target.receiveName = Utils.castView(Utils.findRequiredView(source, R.id.receive_name, "field 'receiveName'"), R.id.receive_name, "field 'receiveName'", TextView.class);
    target.receivePhone = Utils.castView(Utils.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'"), R.id.receive_phone, "field 'receivePhone'", TextView.class);
    target.receiveAddress = Utils.castView(Utils.findRequiredView(source, R.id.receive_address, "field 'receiveAddress'"), R.id.receive_address, "field 'receiveAddress'", TextView.class);
    // The description names both the field and the method, so a missing-view error reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.logistics_deliver, "field 'logisticsDeliver' and method 'onViewClicked'");
    target.logisticsDeliver = Utils.castView(view, R.id.logistics_deliver, "field 'logisticsDeliver'", TextView.class);
    logisticsDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_logistics, "field 'notLogistics' and method 'onViewClicked'");
    target.notLogistics = Utils.castView(view, R.id.not_logistics, "field 'notLogistics'", TextView.class);
    notLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics, "field 'logistics' and method 'onViewClicked'");
    target.logistics = Utils.castView(view, R.id.logistics, "field 'logistics'", TextView.class);
    logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.logisticsCode = Utils.castView(Utils.findRequiredView(source, R.id.logistics_code, "field 'logisticsCode'"), R.id.logistics_code, "field 'logisticsCode'", EditText.class);
    target.layLogistics = Utils.castView(Utils.findRequiredView(source, R.id.lay_logistics, "field 'layLogistics'"), R.id.lay_logistics, "field 'layLogistics'", LinearLayout.class);
    // Send has no field on the activity and is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.header = null;
    target.name = null;
    target.price = null;
    target.isNew = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.receiveAddress = null;
    target.logisticsDeliver = null;
    target.notLogistics = null;
    target.logistics = null;
    target.logisticsCode = null;
    target.layLogistics = null;

    // Detaching each listener drops the reference its anonymous listener holds to the activity.
    logisticsDeliverView.setOnClickListener(null);
    logisticsDeliverView = null;
    notLogisticsView.setOnClickListener(null);
    notLogisticsView = null;
    logisticsView.setOnClickListener(null);
    logisticsView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
