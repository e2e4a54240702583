/*
 * Connects SystemMessageActivity's message list and phone views to its fields. Debounced clicks on
 * phone, customer service, help, back and menu go to onViewClicked(View), which switches on the
 * view id. Each lookup fails at bind time if the id is missing or the view has another type.
 * unbind nulls the two fields, removes the five listeners and throws on a second call.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.syrivel.im.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  /**
   * Holds the phone view only for unbind; the activity also keeps it as phone, since it is both a
   * field and a click target.
   */
  private View viewPhone;

  private View viewCustomerService;

  private View viewHelp;

  private View viewBack;

  private View viewMenu;

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    target.messageList = Utils.castView(Utils.findRequiredView(source, R.id.messageList, "field 'messageList'"), R.id.messageList, "field 'messageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    viewPhone = view;
    // Clicks that arrive before the main thread has run again after an accepted click are dropped,
    // so a burst of taps on phone starts one config load or dial.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views have no activity field; they are fetched only to attach the handler and are
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "method 'onViewClicked'");
    viewMenu = view;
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
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a second unbind fail the check above.
    this.target = null;

    target.messageList = null;
    target.phone = null;

    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
  }
}
