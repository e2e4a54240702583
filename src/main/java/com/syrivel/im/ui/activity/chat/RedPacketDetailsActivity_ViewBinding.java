/*
 * Connects RedPacketDetailsActivity's annotated fields to views found under source, and routes
 * clicks on back and lay_statistics to onViewClicked. The constructor must run after the layout
 * exists, because findRequiredView throws when an id is absent. The two clickable views are kept
 * in fields so that unbind can detach their listeners. unbind nulls every bound field and
 * listener, and it may succeed only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class RedPacketDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null value doubles as the "already unbound"
   * marker.
   */
  private RedPacketDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; the back button has no field in the
   * activity.
   */
  private View backView;

  private View statisticsView;

  @UiThread
  public RedPacketDetailsActivity_ViewBinding(final RedPacketDetailsActivity target, View source) {
    this.target = target;

    View view;
    // castView checks the view's type and fails with the quoted field description if, for example,
    // lay_title is not a RelativeLayout.
    target.layTitle = Utils.castView(Utils.findRequiredView(source, R.id.lay_title, "field 'layTitle'"), R.id.lay_title, "field 'layTitle'", RelativeLayout.class);
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", TextView.class);
    target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", TextView.class);
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    target.userList = Utils.castView(Utils.findRequiredView(source, R.id.user_list, "field 'userList'"), R.id.user_list, "field 'userList'", RecyclerView.class);
    target.bottomTip = Utils.castView(Utils.findRequiredView(source, R.id.bottom_tip, "field 'bottomTip'"), R.id.bottom_tip, "field 'bottomTip'", TextView.class);
    target.layAmount = Utils.castView(Utils.findRequiredView(source, R.id.lay_amount, "field 'layAmount'"), R.id.lay_amount, "field 'layAmount'", LinearLayout.class);
    target.spell = Utils.castView(Utils.findRequiredView(source, R.id.spell, "field 'spell'"), R.id.spell, "field 'spell'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // processed, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_statistics, "method 'onViewClicked'");
    statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketDetailsActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state counts as unbound even partway through.
    this.target = null;

    target.layTitle = null;
    target.header = null;
    target.title = null;
    target.content = null;
    target.amount = null;
    target.tip = null;
    target.userList = null;
    target.bottomTip = null;
    target.layAmount = null;
    target.spell = null;

    // Removing the anonymous listeners drops their captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
  }
}
