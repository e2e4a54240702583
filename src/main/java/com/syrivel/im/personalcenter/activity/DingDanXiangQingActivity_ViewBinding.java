/*
 * Connects the view fields of DingDanXiangQingActivity to the views found in source by resource
 * id, and routes clicks on image_fanhui, tv_fahuozhuangtai and tv_fuzhi to the activity's
 * onViewClicked. The constructor does all lookups at once, so a missing or wrongly typed view
 * fails binding immediately, with the quoted field description in ButterKnife's error. The three
 * clickable views are also kept in private fields so unbind can detach their listeners after
 * setting every target field to null. unbind may run once; after that the binding holds nothing.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class DingDanXiangQingActivity_ViewBinding<T extends DingDanXiangQingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor; the same holds for
   * the next two fields.
   */
  private View imageFanhuiView;

  private View tvFahuozhuangtaiView;

  private View tvFuzhiView;

  /**
   * target is final because the anonymous click listeners capture it and call its onViewClicked.
   */
  public DingDanXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first and then cast, because the uncast
    // reference is also needed to attach the listener and to store for unbind.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread post, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFanhui = finder.findRequiredViewAsType(source, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.imageTupian = finder.findRequiredViewAsType(source, R.id.image_tupian, "field 'imageTupian'", ImageView.class);
    target.tvShuoming = finder.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.tvJiage = finder.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    // tvZhuantai is bound as an ImageView to match the field's declared type; a different view
    // type in the layout makes the cast fail at bind time.
    target.tvZhuantai = finder.findRequiredViewAsType(source, R.id.tv_zhuantai, "field 'tvZhuantai'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_fahuozhuangtai, "field 'tvFahuozhuangtai' and method 'onViewClicked'");
    target.tvFahuozhuangtai = finder.castView(view, R.id.tv_fahuozhuangtai, "field 'tvFahuozhuangtai'", TextView.class);
    tvFahuozhuangtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKuaidi = finder.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tvKuaidi'", TextView.class);
    target.tvDizhi = finder.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.tvShoujianren = finder.findRequiredViewAsType(source, R.id.tv_shoujianren, "field 'tvShoujianren'", TextView.class);
    target.tvLianxidianhua = finder.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'", TextView.class);
    target.tvMaijianicheng = finder.findRequiredViewAsType(source, R.id.tv_maijianicheng, "field 'tvMaijianicheng'", TextView.class);
    target.tvDingdanbianhao = finder.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
    target.tvZhifushijian = finder.findRequiredViewAsType(source, R.id.tv_zhifushijian, "field 'tvZhifushijian'", TextView.class);
    target.tvFahuoshijian = finder.findRequiredViewAsType(source, R.id.tv_fahuoshijian, "field 'tvFahuoshijian'", TextView.class);
    target.pbLoad = finder.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLoadDialog = finder.findRequiredViewAsType(source, R.id.tv_load_dialog, "field 'tvLoadDialog'", TextView.class);
    target.llZhezhao = finder.findRequiredViewAsType(source, R.id.ll_zhezhao, "field 'llZhezhao'", RelativeLayout.class);
    target.nestedscrllview = finder.findRequiredViewAsType(source, R.id.nestedscrllview, "field 'nestedscrllview'", NestedScrollView.class);
    view = finder.findRequiredView(source, R.id.tv_fuzhi, "field 'tvFuzhi' and method 'onViewClicked'");
    target.tvFuzhi = finder.castView(view, R.id.tv_fuzhi, "field 'tvFuzhi'", TextView.class);
    tvFuzhiView = view;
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
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rlFanhui = null;
    target.rltitle = null;
    target.imageTupian = null;
    target.tvShuoming = null;
    target.tvJiage = null;
    target.tvZhuantai = null;
    target.tvFahuozhuangtai = null;
    target.tvKuaidi = null;
    target.tvDizhi = null;
    target.tvShoujianren = null;
    target.tvLianxidianhua = null;
    target.tvMaijianicheng = null;
    target.tvDingdanbianhao = null;
    target.tvZhifushijian = null;
    target.tvFahuoshijian = null;
    target.pbLoad = null;
    target.rlTitle = null;
    target.tvLoadDialog = null;
    target.llZhezhao = null;
    target.nestedscrllview = null;
    target.tvFuzhi = null;

    // Listeners are removed so the views no longer call back into the activity through the
    // captured target.
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    tvFahuozhuangtaiView.setOnClickListener(null);
    tvFahuozhuangtaiView = null;
    tvFuzhiView.setOnClickListener(null);
    tvFuzhiView = null;

    // Clearing target last marks the binding as used, and the check above relies on that.
    this.target = null;
  }
}
