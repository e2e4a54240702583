/*
 * Looks up each view of QunErWeiMaActivity by id and stores it in the activity's fields. For the
 * four clickable views, it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked. Those four views are kept here so unbind can remove their listeners and null
 * every field it set. unbind may run only once, and a second call throws.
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

public class QunErWeiMaActivity_ViewBinding<T extends QunErWeiMaActivity> implements Unbinder {
  protected T target;

  private View fanhuiView;

  private View shuaxinView;

  private View baocunView;

  private View fenxiangView;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is absent from the source, naming
   * the quoted field in the error, so every one of these ids must exist in the bound view
   * hierarchy.
   */
  public QunErWeiMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    fanhuiView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_shuaxin, "field 'imageShuaxin' and method 'onViewClicked'");
    target.imageShuaxin = finder.castView(view, R.id.image_shuaxin, "field 'imageShuaxin'", ImageView.class);
    shuaxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.imageTouxiang = finder.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuoduohao = finder.findRequiredViewAsType(source, R.id.tv_duoduohao, "field 'tvDuoduohao'", TextView.class);
    target.imageErweima = finder.findRequiredViewAsType(source, R.id.image_erweima, "field 'imageErweima'", ImageView.class);
    view = finder.findRequiredView(source, R.id.llbaocun, "field 'llbaocun' and method 'onViewClicked'");
    target.llbaocun = finder.castView(view, R.id.llbaocun, "field 'llbaocun'", LinearLayout.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fenxiang, "field 'llFenxiang' and method 'onViewClicked'");
    target.llFenxiang = finder.castView(view, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
    fenxiangView = view;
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
    // target doubles as the bound flag: it is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.imageShuaxin = null;
    target.rltitle = null;
    target.imageTouxiang = null;
    target.tvName = null;
    target.tvDuoduohao = null;
    target.imageErweima = null;
    target.llbaocun = null;
    target.llFenxiang = null;

    // Removing the listeners also drops their captured reference to target, so the views no longer
    // hold the activity through them.
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    shuaxinView.setOnClickListener(null);
    shuaxinView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;

    this.target = null;
  }
}
