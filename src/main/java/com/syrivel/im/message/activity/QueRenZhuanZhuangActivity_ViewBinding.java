/*
 * Looks up the confirm-transfer screen's views in the given source and stores them in the
 * activity's fields; findRequiredView fails if an id is absent. The back, accept and refund views
 * also get click listeners that forward to onViewClicked. These three views are kept in private
 * fields so that unbind can detach their listeners. unbind clears everything and may run only
 * once.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class QueRenZhuanZhuangActivity_ViewBinding<T extends QueRenZhuanZhuangActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View imageFanhuiView;

  private View tvQuerenshoukuanView;

  private View tvTuikuanView;

  public QueRenZhuanZhuangActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    imageFanhuiView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not send the accept or refund request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one findRequiredViewAsType call.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTuihuan = finder.findRequiredViewAsType(source, R.id.tv_tuihuan, "field 'tvTuihuan'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_querenshoukuan, "field 'tvQuerenshoukuan' and method 'onViewClicked'");
    target.tvQuerenshoukuan = finder.castView(view, R.id.tv_querenshoukuan, "field 'tvQuerenshoukuan'", TextView.class);
    tvQuerenshoukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTuihuanTishi = finder.findRequiredViewAsType(source, R.id.tv_tuihuan_tishi, "field 'tvTuihuanTishi'", LinearLayout.class);
    target.tvZhuanzhuangshijian = finder.findRequiredViewAsType(source, R.id.tv_zhuanzhuangshijian, "field 'tvZhuanzhuangshijian'", TextView.class);
    target.tvShoukuanshijian = finder.findRequiredViewAsType(source, R.id.tv_shoukuanshijian, "field 'tvShoukuanshijian'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onViewClicked'");
    target.tvTuikuan = finder.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    tvTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvName = null;
    target.rltitle = null;
    target.image = null;
    target.tvUserName = null;
    target.tvMoney = null;
    target.tvTuihuan = null;
    target.tvQuerenshoukuan = null;
    target.tvTuihuanTishi = null;
    target.tvZhuanzhuangshijian = null;
    target.tvShoukuanshijian = null;
    target.tvTuikuan = null;

    // Listeners are removed through the stored view references, because the target fields were
    // already nulled above.
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    tvQuerenshoukuanView.setOnClickListener(null);
    tvQuerenshoukuanView = null;
    tvTuikuanView.setOnClickListener(null);
    tvTuikuanView = null;

    this.target = null;
  }
}
