/*
 * Binds UnfinishedRedPacketActivity's redList and refresh fields to views found by id in the given
 * root, throwing an error that names the field if a view is missing or has the wrong type; unbind
 * clears them and can run only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class UnfinishedRedPacketActivity_ViewBinding implements Unbinder {
  private UnfinishedRedPacketActivity target;

  @UiThread
  public UnfinishedRedPacketActivity_ViewBinding(UnfinishedRedPacketActivity target, View source) {
    this.target = target;

    target.redList = Utils.castView(Utils.findRequiredView(source, R.id.redList, "field 'redList'"), R.id.redList, "field 'redList'", RecyclerView.class);
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfinishedRedPacketActivity target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redList = null;
    target.refresh = null;
  }
}
