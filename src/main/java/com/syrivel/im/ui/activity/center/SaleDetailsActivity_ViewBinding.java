/*
 * Wires SaleDetailsActivity's widgets from the inflated layout into the activity's fields and
 * attaches click handlers. The constructor runs once per bind and fills the fields. It also keeps
 * each clickable view so that unbind() can later detach exactly those listeners and null the
 * fields. The activity reference is shared state: it is set in the constructor, cleared by
 * unbind(), and its null value is what marks the binding as already released.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

/**
 * Binds the views of SaleDetailsActivity and sends clicks on refund, sale, agree and refuse to the
 * one onViewClicked method, which has to tell them apart by view id.
 */
public class SaleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null here to detect a second call.
   */
  private SaleDetailsActivity target;

  /**
   * Each of these four fields holds the view that got a listener, so unbind() can remove it.
   * viewBack is the view with id agree.
   */
  private View viewRefund;

  private View viewSale;

  private View viewBack;

  private View viewRefuse;

  @UiThread
  public SaleDetailsActivity_ViewBinding(final SaleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and castView throws if the
    // view is not the named class. A layout change that drops or retypes a widget therefore fails
    // here, at bind time, not later as a null field.
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
    target.isNew = Utils.castView(Utils.findRequiredView(source, R.id.isNew, "field 'isNew'"), R.id.isNew, "field 'isNew'", TextView.class);
    target.realPrice = Utils.castView(Utils.findRequiredView(source, R.id.realPrice, "field 'realPrice'"), R.id.realPrice, "field 'realPrice'", TextView.class);
    target.recordList = Utils.castView(Utils.findRequiredView(source, R.id.recordList, "field 'recordList'"), R.id.recordList, "field 'recordList'", RecyclerView.class);
    target.laySeller = Utils.castView(Utils.findRequiredView(source, R.id.laySeller, "field 'laySeller'"), R.id.laySeller, "field 'laySeller'", LinearLayout.class);
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    target.layBuyer = Utils.castView(Utils.findRequiredView(source, R.id.layBuyer, "field 'layBuyer'"), R.id.layBuyer, "field 'layBuyer'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the listener is attached to the
    // same instance the activity holds as refund.
    view = Utils.findRequiredView(source, R.id.refund, "field 'refund' and method 'onViewClicked'");
    target.refund = Utils.castView(view, R.id.refund, "field 'refund'", TextView.class);
    viewRefund = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one. A double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as refund: the sale view is stored in a field and forwarded to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.sale, "field 'sale' and method 'onViewClicked'");
    target.sale = Utils.castView(view, R.id.sale, "field 'sale'", TextView.class);
    viewSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // agree and refuse only get a listener. The activity has no field for them.
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // refuse, like agree, is not stored on the activity. Only viewRefuse keeps it, so its listener
    // can be removed.
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onViewClicked'");
    viewRefuse = view;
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
    SaleDetailsActivity target = this.target;
    // Reading into a local and then nulling the field makes a second unbind() fail loudly instead
    // of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding widgets after it is released. Code that
    // reads these fields after unbind sees null.
    target.header = null;
    target.name = null;
    target.price = null;
    target.isNew = null;
    target.realPrice = null;
    target.recordList = null;
    target.laySeller = null;
    target.tip = null;
    target.layBuyer = null;
    target.refund = null;
    target.sale = null;

    // Listeners are cleared before the references are dropped, so the views stop calling the
    // anonymous listeners that capture target.
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewSale.setOnClickListener(null);
    viewSale = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
  }
}
