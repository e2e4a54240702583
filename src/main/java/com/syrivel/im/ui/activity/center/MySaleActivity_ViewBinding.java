/*
 * Connects MySaleActivity's goodList and refresh fields to the views with matching ids inside the
 * source view, failing at bind time if either is missing or has the wrong type, and clears both
 * fields in unbind.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class MySaleActivity_ViewBinding implements Unbinder {
  private MySaleActivity target;

  @UiThread
  public MySaleActivity_ViewBinding(MySaleActivity target, View source) {
    this.target = target;

    target.goodList = Utils.castView(Utils.findRequiredView(source, R.id.goodList, "field 'goodList'"), R.id.goodList, "field 'goodList'", RecyclerView.class);
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySaleActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodList = null;
    target.refresh = null;
  }
}
