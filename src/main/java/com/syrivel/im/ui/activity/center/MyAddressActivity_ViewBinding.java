/*
 * Wires MyAddressActivity's addressList field and its add button to the layout. The field is
 * looked up and type-checked as a RecyclerView, and clicks on the button go to onViewClicked().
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

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View viewAdd;

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.addressList = Utils.castView(Utils.findRequiredView(source, R.id.addressList, "field 'addressList'"), R.id.addressList, "field 'addressList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared on the target itself, so the activity must not touch addressList after
    // unbind.
    target.addressList = null;

    // Detaching the listener drops that listener's reference to the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
