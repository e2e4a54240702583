/*
 * Binds only the blackList RecyclerView of a BlackListActivity. No click listeners are attached,
 * so unbind just nulls the field, and it throws if called twice.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    // Throws if source has no R.id.blackList or that view is not a RecyclerView.
    target.blackList = Utils.castView(Utils.findRequiredView(source, R.id.blackList, "field 'blackList'"), R.id.blackList, "field 'blackList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackList = null;
  }
}
