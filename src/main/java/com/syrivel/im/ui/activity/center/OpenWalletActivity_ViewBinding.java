/*
 * Connects OpenWalletActivity's eight view fields to their ids in the source view and sends clicks
 * on both the send-code label and the confirm button to the single onViewClicked(View). That
 * method tells the two apart by view id. unbind clears the fields and detaches both listeners, and
 * it may run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class OpenWalletActivity_ViewBinding implements Unbinder {
  private OpenWalletActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View sendCodeView;

  private View confirmView;

  @UiThread
  public OpenWalletActivity_ViewBinding(OpenWalletActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.editName = Utils.castView(Utils.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'", EditText.class);
    target.editCard = Utils.castView(Utils.findRequiredView(source, R.id.edit_card, "field 'editCard'"), R.id.edit_card, "field 'editCard'", EditText.class);
    target.layCard = Utils.castView(Utils.findRequiredView(source, R.id.layCard, "field 'layCard'"), R.id.layCard, "field 'layCard'", LinearLayout.class);
    target.editPhone = Utils.castView(Utils.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.tvPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_code, "field 'editCode'"), R.id.edit_code, "field 'editCode'", EditText.class);
    // send_code is both a bound field and a click target, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    // The debouncing listener drops a click that arrives too soon after a handled one, which
    // limits duplicate code requests beyond what setClickable(false) does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The confirm button is not stored in any field of the activity; it exists here only as a
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenWalletActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.editName = null;
    target.editCard = null;
    target.layCard = null;
    target.editPhone = null;
    target.tvPhone = null;
    target.editCode = null;
    target.sendCode = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
