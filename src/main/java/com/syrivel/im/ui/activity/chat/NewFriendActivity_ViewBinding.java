/*
 * Binds NewFriendActivity's annotated view fields to views in the inflated layout and later clears
 * them. The constructor looks up each required id in the source view and casts it to the field's
 * type. unbind nulls every field so the activity no longer holds its views.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belletor.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewFriendActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks bindings that are already
   * cleared.
   */
  private NewFriendActivity target;

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target, View source) {
    this.target = target;

    // findRequiredView fails with a message naming the field if the id is missing from the layout.
    // castView fails if the view has a different type.
    target.userList = Utils.castView(Utils.findRequiredView(source, R.id.user_list, "field 'userList'"), R.id.user_list, "field 'userList'", RecyclerView.class);
    target.userBeforeList = Utils.castView(Utils.findRequiredView(source, R.id.user_before_list, "field 'userBeforeList'"), R.id.user_before_list, "field 'userBeforeList'", RecyclerView.class);
    target.layBefore = Utils.castView(Utils.findRequiredView(source, R.id.lay_before, "field 'layBefore'"), R.id.lay_before, "field 'layBefore'", LinearLayout.class);
    target.img = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'", ImageView.class);
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    target.layoutEmpty = Utils.castView(Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'"), R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here, the same seven fields.
    target.userList = null;
    target.userBeforeList = null;
    target.layBefore = null;
    target.img = null;
    target.tip = null;
    target.layoutEmpty = null;
    target.refresh = null;
  }
}
