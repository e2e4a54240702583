/*
 * ButterKnife binding for AddBankActivity. The constructor looks up eight views by id, casts each
 * to its type and assigns it to the activity's fields. It also looks up the send-code, submit and
 * supported-banks views and wires them to onViewClicked through debouncing listeners. unbind nulls
 * every field, detaches the three listeners and refuses to run twice.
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

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  private View sendCodeView;

  private View submitView;

  private View supportBanksView;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing, and castView rejects a view of the
    // wrong type, so a layout mismatch surfaces here.
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.editName = Utils.castView(Utils.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'", EditText.class);
    target.editCard = Utils.castView(Utils.findRequiredView(source, R.id.edit_card, "field 'editCard'"), R.id.edit_card, "field 'editCard'", EditText.class);
    target.layCard = Utils.castView(Utils.findRequiredView(source, R.id.lay_card, "field 'layCard'"), R.id.lay_card, "field 'layCard'", LinearLayout.class);
    target.editBank = Utils.castView(Utils.findRequiredView(source, R.id.edit_bank, "field 'editBank'"), R.id.edit_bank, "field 'editBank'", EditText.class);
    target.editPhone = Utils.castView(Utils.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_code, "field 'editCode'"), R.id.edit_code, "field 'editCode'", EditText.class);
    // sendCode is both a bound field and a click source, so one lookup serves both; its later
    // setClickable calls in the activity act on this same view.
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    // The debounced listener forwards to onViewClicked, which ignores the tap until the balance is
    // loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit and supported-banks buttons are used only as click sources, so only the listener
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.support_banks, "method 'onViewClicked'");
    supportBanksView = view;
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
    AddBankActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views; the listener removal below cuts the
    // link from the views back to the activity.
    target.tip = null;
    target.name = null;
    target.editName = null;
    target.editCard = null;
    target.layCard = null;
    target.editBank = null;
    target.editPhone = null;
    target.editCode = null;
    target.sendCode = null;

    // The kept view references exist only so their listeners can be detached here.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    supportBanksView.setOnClickListener(null);
    supportBanksView = null;
  }
}
