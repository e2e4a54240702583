/*
 * ButterKnife binding for GroupWithdrawActivity. It fills the activity's two divider views and its
 * member list from the root view, and it sends clicks on both tab containers to the single
 * onViewClicked(View), which tells them apart by id. unbind clears those fields and detaches both
 * listeners, and it may run only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class GroupWithdrawActivity_ViewBinding implements Unbinder {
  private GroupWithdrawActivity target;

  /**
   * The tab views are held only so unbind can remove their click listeners; they are not activity
   * fields.
   */
  private View viewSelfTab;

  private View viewDelTab;

  @UiThread
  public GroupWithdrawActivity_ViewBinding(final GroupWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The dividers are plain Views, so no cast is needed, but findRequiredView still throws if an
    // id is absent.
    target.dividerActive = Utils.findRequiredView(source, R.id.divider_active, "field 'dividerActive'");
    target.dividerPassive = Utils.findRequiredView(source, R.id.divider_passive, "field 'dividerPassive'");
    target.userList = Utils.castView(Utils.findRequiredView(source, R.id.user_list, "field 'userList'"), R.id.user_list,
        "field 'userList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.self_tab_view_ll, "method 'onViewClicked'");
    viewSelfTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the activity can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tab_view_ll, "method 'onViewClicked'");
    viewDelTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }
    @Override
    @CallSuper
  public void unbind() {
    GroupWithdrawActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerActive = null;
    target.dividerPassive = null;
    target.userList = null;

    viewSelfTab.setOnClickListener(null);
    viewSelfTab = null;
    viewDelTab.setOnClickListener(null);
    viewDelTab = null;
  }
}
