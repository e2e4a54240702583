/*
 * Looks up MyBuyActivity's order list and refresh layout in the given view, checks their types and
 * stores them in the activity's fields. unbind clears both fields and throws if it is called a
 * second time. No click handlers are bound here, so unbind has no listeners to detach.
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

public class MyBuyActivity_ViewBinding implements Unbinder {
  private MyBuyActivity target;

  @UiThread
  public MyBuyActivity_ViewBinding(MyBuyActivity target, View source) {
    this.target = target;

    target.goodList = Utils.castView(Utils.findRequiredView(source, R.id.goodList, "field 'goodList'"), R.id.goodList, "field 'goodList'", RecyclerView.class);
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodList = null;
    target.refresh = null;
  }
}
