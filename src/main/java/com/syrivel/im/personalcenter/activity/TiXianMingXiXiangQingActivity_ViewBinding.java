/*
 * Fills TiXianMingXiXiangQingActivity's view fields from their layout ids. It also sends clicks on
 * image_fanhui and tv_fuzhi to the shared onViewClicked(View). The constructor binds everything at
 * once. unbind nulls every field, removes both listeners and clears target, so it can run only
 * once.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class TiXianMingXiXiangQingActivity_ViewBinding<T extends TiXianMingXiXiangQingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131231108;

  /**
   * Kept so unbind can detach the listener from the copy view tv_fuzhi.
   */
  private View view2131231814;

  public TiXianMingXiXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The text names the field and the method for
    // that error.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    view2131231108 = view;
    // The tapped view p0 is passed on, because onViewClicked tells the back and copy actions apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLaizhi = finder.findRequiredViewAsType(source, R.id.tv_laizhi, "field 'tvLaizhi'", TextView.class);
    target.tvLaiyuan = finder.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
    target.tvJineNumber = finder.findRequiredViewAsType(source, R.id.tv_jine_number, "field 'tvJineNumber'", TextView.class);
    target.tvTypes = finder.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJiaoyidanhao = finder.findRequiredViewAsType(source, R.id.tv_jiaoyidanhao, "field 'tvJiaoyidanhao'", TextView.class);
    // tv_fuzhi is both a bound field and a click source, so it is looked up, cast and given a
    // listener, like image_fanhui.
    view = finder.findRequiredView(source, R.id.tv_fuzhi, "field 'tvFuzhi' and method 'onViewClicked'");
    target.tvFuzhi = finder.castView(view, R.id.tv_fuzhi, "field 'tvFuzhi'", TextView.class);
    view2131231814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvBeizhu = finder.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rltitle = null;
    target.tvType = null;
    target.tvLaizhi = null;
    target.tvLaiyuan = null;
    target.tvJineNumber = null;
    target.tvTypes = null;
    target.tvTime = null;
    target.tvJiaoyidanhao = null;
    target.tvFuzhi = null;
    target.tvYue = null;
    target.tvBeizhu = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold a
    // reference back to the activity.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231814.setOnClickListener(null);
    view2131231814 = null;

    this.target = null;
  }
}
