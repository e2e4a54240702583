/*
 * Binds GroupHelperActivity's counter label and its two lists from the source view. No click
 * handlers are bound here, so unbind only clears the fields.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class GroupHelperActivity_ViewBinding implements Unbinder {
  private GroupHelperActivity target;

  @UiThread
  public GroupHelperActivity_ViewBinding(GroupHelperActivity target, View source) {
    this.target = target;

    target.tvAdd = Utils.castView(Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd'"), R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.addList = Utils.castView(Utils.findRequiredView(source, R.id.add_list, "field 'addList'"), R.id.add_list, "field 'addList'", RecyclerView.class);
    target.allList = Utils.castView(Utils.findRequiredView(source, R.id.all_list, "field 'allList'"), R.id.all_list, "field 'allList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHelperActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.addList = null;
    target.allList = null;
  }
}
