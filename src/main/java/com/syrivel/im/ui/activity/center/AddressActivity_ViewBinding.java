/*
 * Connects AddressActivity's annotated fields and its click handler to the views of the layout.
 * The constructor looks up each id in the source view and assigns the typed view to the activity's
 * field. For delete, clear, save and region it also installs a debouncing listener that forwards
 * to onViewClicked. Those clickable views are kept so unbind can detach the listeners and drop
 * every reference, after which the binding cannot be used again.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private AddressActivity target;

  /**
   * Kept only so unbind can remove the listeners; save and region have no activity field of their
   * own.
   */
  private View deleteView;
  private View clearView;
  private View saveView;
  private View regionView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a missing view
    // shows up at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-arms, so a double
    // tap on delete does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    target.details = Utils.castView(Utils.findRequiredView(source, R.id.details, "field 'details'"), R.id.details, "field 'details'", EditText.class);
    target.isDefault = Utils.castView(Utils.findRequiredView(source, R.id.isDefault, "field 'isDefault'"), R.id.isDefault, "field 'isDefault'", SwitchCompat.class);
    // Save and region are wired for clicks only, since the activity declares no fields for them.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region, "method 'onViewClicked'");
    regionView = view;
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
    AddressActivity target = this.target;
    // A second unbind throws instead of running again on an activity whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.name = null;
    target.phone = null;
    target.clear = null;
    target.address = null;
    target.details = null;
    target.isDefault = null;

    // Removing the listeners stops the kept views from calling back into the activity after
    // unbind.
    deleteView.setOnClickListener(null);
    deleteView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    regionView.setOnClickListener(null);
    regionView = null;
  }
}
