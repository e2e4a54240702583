/*
 * Binds BankActivity's card list and hooks clicks on the add button to onViewClicked(), which
 * takes no view argument. unbind clears both and throws if called twice.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class BankActivity_ViewBinding implements Unbinder {
  private BankActivity target;

  private View addView;

  @UiThread
  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    View view;
    target.bankList = Utils.castView(Utils.findRequiredView(source, R.id.bankList, "field 'bankList'"), R.id.bankList, "field 'bankList'", RecyclerView.class);
    // The add button is not kept in the activity; addView is its only reference, held so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankActivity target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankList = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
