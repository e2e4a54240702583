/*
 * Finds every view field of ShouZhiMingXiXiangQingActivity in the source and casts it to its
 * declared type. It gives two views debounced click listeners: the back layout and the tv_fuzhi
 * text. Both call onViewClicked with the clicked view, so that method tells them apart by id. The
 * two clickable views are also kept in their own fields so that unbind can detach their listeners.
 * unbind then nulls all eleven target fields, and it throws if the bindings were already cleared.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class ShouZhiMingXiXiangQingActivity_ViewBinding<T extends ShouZhiMingXiXiangQingActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the image_fanhui view so unbind can remove its click listener after imageFanhui is
   * nulled.
   */
  private View view2131231108;

  /**
   * Keeps the tv_fuzhi view for the same reason; it is the view that triggers the clipboard copy.
   */
  private View view2131231814;

  public ShouZhiMingXiXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType throws if the id is missing or the view is not the given class,
    // so the layout must contain all of these ids.
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLaizhi = finder.findRequiredViewAsType(source, R.id.tv_laizhi, "field 'tvLaizhi'", TextView.class);
    target.tvLaiyuan = finder.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
    target.tvJineNumber = finder.findRequiredViewAsType(source, R.id.tv_jine_number, "field 'tvJineNumber'", TextView.class);
    target.tvTypes = finder.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJiaoyidanhao = finder.findRequiredViewAsType(source, R.id.tv_jiaoyidanhao, "field 'tvJiaoyidanhao'", TextView.class);
    // tv_fuzhi is both stored in tvFuzhi and made clickable, which is why it goes through
    // findRequiredView plus castView rather than one typed lookup.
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
    // this.target is nulled at the end, so a second unbind fails here before calling
    // setOnClickListener on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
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

    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231814.setOnClickListener(null);
    view2131231814 = null;

    this.target = null;
  }
}
