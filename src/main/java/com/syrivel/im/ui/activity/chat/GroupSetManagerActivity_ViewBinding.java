/*
 * ButterKnife binding for GroupSetManagerActivity. The constructor looks up the user list and the
 * add button in the given root view, assigns them to the activity's fields and routes add clicks
 * to onViewClicked. unbind reverses all of this and may run only once, because a second call
 * throws.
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
import com.syrivel.im.ui.widget.StateButton;

public class GroupSetManagerActivity_ViewBinding implements Unbinder {
  private GroupSetManagerActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View viewAdd;

  @UiThread
  public GroupSetManagerActivity_ViewBinding(final GroupSetManagerActivity target, View source) {
    this.target = target;

    View view;
    target.userList = Utils.castView(Utils.findRequiredView(source, R.id.user_list, "field 'userList'"), R.id.user_list,
        "field 'userList'", RecyclerView.class);
    // findRequiredView throws if the layout lacks the id, and its message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", StateButton.class);
    viewAdd = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }
    @Override
    @CallSuper
  public void unbind() {
    GroupSetManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast instead of touching a
    // released activity.
    this.target = null;

    target.userList = null;
    target.add = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
