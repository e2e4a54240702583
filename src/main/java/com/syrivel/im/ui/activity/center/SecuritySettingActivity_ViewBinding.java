/*
 * Connects SecuritySettingActivity's three labels and its password container to the layout. It
 * also sends taps on four rows to the activity's single onViewClicked, which branches on the view
 * id. The four clicked views are kept in fields so unbind() can detach their listeners. unbind()
 * also nulls the activity's widget fields, and a null target marks the binding as released.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value makes a second unbind() throw.
   */
  private SecuritySettingActivity target;

  /**
   * These views only receive a listener and have no field on the activity, so these references are
   * the only way unbind() can reach them.
   */
  private View viewLayPwd;

  private View viewLayPayPwd;

  private View viewLayUnlock;

  private View viewUnsubscribe;

  @UiThread
  public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id, or a view of another class, throws here when the activity
    // binds. The lookup order has no effect.
    target.layPwdSetting = Utils.castView(Utils.findRequiredView(source, R.id.layPwdSetting, "field 'layPwdSetting'"), R.id.layPwdSetting, "field 'layPwdSetting'", LinearLayout.class);
    target.payPwd = Utils.castView(Utils.findRequiredView(source, R.id.payPwd, "field 'payPwd'"), R.id.payPwd, "field 'payPwd'", TextView.class);
    target.pwd = Utils.castView(Utils.findRequiredView(source, R.id.pwd, "field 'pwd'"), R.id.pwd, "field 'pwd'", TextView.class);
    target.unlock = Utils.castView(Utils.findRequiredView(source, R.id.unlock, "field 'unlock'"), R.id.unlock, "field 'unlock'", TextView.class);
    // layPwd, layPayPwd, layUnlock and unsubscribe all go to the same onViewClicked. Any new
    // branch must be added to the activity's switch on the id.
    view = Utils.findRequiredView(source, R.id.layPwd, "method 'onViewClicked'");
    viewLayPwd = view;
    // The debouncing listener lets only the first of several rapid taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layPayPwd, "method 'onViewClicked'");
    viewLayPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layUnlock, "method 'onViewClicked'");
    viewLayUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unsubscribe, "method 'onViewClicked'");
    viewUnsubscribe = view;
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
    SecuritySettingActivity target = this.target;
    // The local copy lets the field be nulled first, so any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the widget fields means code in the activity that reads them after unbind gets
    // null.
    target.layPwdSetting = null;
    target.payPwd = null;
    target.pwd = null;
    target.unlock = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // calling into the released activity.
    viewLayPwd.setOnClickListener(null);
    viewLayPwd = null;
    viewLayPayPwd.setOnClickListener(null);
    viewLayPayPwd = null;
    viewLayUnlock.setOnClickListener(null);
    viewLayUnlock = null;
    viewUnsubscribe.setOnClickListener(null);
    viewUnsubscribe = null;
  }
}
