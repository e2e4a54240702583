/*
 * Binds HongBaoXiangQingActivity's view fields from the layout by id, and routes clicks on
 * image_fanhui and tv_queding to onViewClicked. The two clickable views are kept in fields so that
 * unbind can detach their listeners. unbind then clears every field and may run only once.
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

public class HongBaoXiangQingActivity_ViewBinding<T extends HongBaoXiangQingActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View fanhuiClickView;

  private View quedingClickView;

  public HongBaoXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id and puts the quoted text in the error
    // message; castView then checks that the view is an ImageView.
    target.imageFanhui = finder.castView(fanhuiClickView = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'"), R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    // The debouncing listener ignores a click that comes before it re-enables after the previous
    // one, so a quick double tap on back or confirm is not handled twice.
    fanhuiClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQueding = finder.castView(quedingClickView = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'"), R.id.tv_queding, "field 'tvQueding'", TextView.class);
    quedingClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.imageTouxiang = finder.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvLingquzhuangtai = finder.findRequiredViewAsType(source, R.id.tv_lingquzhuangtai, "field 'tvLingquzhuangtai'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvName = null;
    target.tvQueding = null;
    target.rltitle = null;
    target.imageTouxiang = null;
    target.tvUserName = null;
    target.recyclerview = null;
    target.rl = null;
    target.tvLingquzhuangtai = null;
    target.tvMoney = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the target.
    fanhuiClickView.setOnClickListener(null);
    fanhuiClickView = null;
    quedingClickView.setOnClickListener(null);
    quedingClickView = null;

    this.target = null;
  }
}
