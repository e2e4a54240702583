/*
 * Binds JinYanRenYuanShiJianXuanZheActivity's back button, confirm text, title layout and option
 * list by id, and sends both clicks to onViewClicked. unbind clears the fields and listeners, and
 * throws if it is called again.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class JinYanRenYuanShiJianXuanZheActivity_ViewBinding<T extends JinYanRenYuanShiJianXuanZheActivity> implements Unbinder {
  protected T target;

  private View fanhuiClickView;

  private View quedingClickView;

  public JinYanRenYuanShiJianXuanZheActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws when the layout lacks the id and quotes the field and method in its
    // message, so renaming the id in the layout makes binding fail.
    target.imageFanhui = finder.castView(fanhuiClickView = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'"), R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    fanhuiClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQueding = finder.castView(quedingClickView = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'"), R.id.tv_queding, "field 'tvQueding'", TextView.class);
    // The debouncing listener ignores a tap that comes before it re-enables after the previous
    // one, which keeps a quick double tap on confirm from sending is_mute twice.
    quedingClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.groupList = finder.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvQueding = null;
    target.rltitle = null;
    target.groupList = null;

    // Detaching the listeners drops their reference to the target.
    fanhuiClickView.setOnClickListener(null);
    fanhuiClickView = null;
    quedingClickView.setOnClickListener(null);
    quedingClickView = null;

    this.target = null;
  }
}
