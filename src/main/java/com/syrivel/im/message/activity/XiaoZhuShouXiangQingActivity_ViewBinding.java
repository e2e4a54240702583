/*
 * Connects the twelve @BindView fields of XiaoZhuShouXiangQingActivity to views found in source
 * and sends clicks on six of them to onViewClicked. The constructor performs every lookup at once,
 * and ButterKnife's required lookups fail when an id is missing or a view has the wrong type.
 * unbind nulls all twelve fields, detaches the six listeners and clears target, so it can succeed
 * only once.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class XiaoZhuShouXiangQingActivity_ViewBinding<T extends XiaoZhuShouXiangQingActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, kept so unbind can detach each listener without looking the view
   * up again.
   */
  private View view2131231108;

  private View view2131231756;

  private View view2131231771;

  private View view2131231815;

  private View view2131231763;

  private View view2131231770;

  public XiaoZhuShouXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are found with findRequiredView and then cast, so the same view can be
    // stored in the activity and also remembered here for unbind. Plain views use
    // findRequiredViewAsType in one step.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then forwards the view to onViewClicked, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvQunhao = finder.findRequiredViewAsType(source, R.id.tv_qunhao, "field 'tvQunhao'", TextView.class);
    target.tvNicheng = finder.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    // tv_baocun gets a listener like the others, though onViewClicked has no case for its id.
    view = finder.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onViewClicked'");
    target.tvBaocun = finder.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    view2131231756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNingpai = finder.findRequiredViewAsType(source, R.id.tv_ningpai, "field 'tvNingpai'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    view2131231771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fuzhi_hebaocun, "field 'tvFuzhiHebaocun' and method 'onViewClicked'");
    target.tvFuzhiHebaocun = finder.castView(view, R.id.tv_fuzhi_hebaocun, "field 'tvFuzhiHebaocun'", TextView.class);
    view2131231815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chakangengduo, "field 'tvChakangengduo' and method 'onViewClicked'");
    target.tvChakangengduo = finder.castView(view, R.id.tv_chakangengduo, "field 'tvChakangengduo'", TextView.class);
    view2131231763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chongbenqunyichu, "field 'tvChongbenqunyichu' and method 'onViewClicked'");
    target.tvChongbenqunyichu = finder.castView(view, R.id.tv_chongbenqunyichu, "field 'tvChongbenqunyichu'", TextView.class);
    view2131231770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageTouxiang = finder.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.tvQunhao = null;
    target.tvNicheng = null;
    target.tvBaocun = null;
    target.tvNingpai = null;
    target.tvChongzhi = null;
    target.tvFuzhiHebaocun = null;
    target.tvChakangengduo = null;
    target.tvChongbenqunyichu = null;
    target.imageTouxiang = null;

    // Detaching the six listeners stops the views from calling onViewClicked on an activity whose
    // fields are already null.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231756.setOnClickListener(null);
    view2131231756 = null;
    view2131231771.setOnClickListener(null);
    view2131231771 = null;
    view2131231815.setOnClickListener(null);
    view2131231815 = null;
    view2131231763.setOnClickListener(null);
    view2131231763 = null;
    view2131231770.setOnClickListener(null);
    view2131231770 = null;

    // Cleared last; this is what makes a repeated unbind throw.
    this.target = null;
  }
}
