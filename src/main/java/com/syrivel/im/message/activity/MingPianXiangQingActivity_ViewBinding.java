/*
 * Looks up seven views in source by id and assigns them to the matching MingPianXiangQingActivity
 * fields. The back image and the add button also get DebouncingOnClickListeners that forward to
 * onViewClicked, which tells them apart by view id. unbind nulls all seven fields, detaches both
 * listeners and clears target, after which the activity's view fields are null.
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

public class MingPianXiangQingActivity_ViewBinding<T extends MingPianXiangQingActivity> implements Unbinder {
  protected T target;

  private View viewImageFanhui;

  private View viewTvTianjiahaoyou;

  public MingPianXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the raw View
    // in viewImageFanhui so its listener can be removed in unbind.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    viewImageFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.id = finder.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    // Same pattern as the back image: the raw view is kept in viewTvTianjiahaoyou for unbind.
    view = finder.findRequiredView(source, R.id.tv_tianjiahaoyou, "field 'tvTianjiahaoyou' and method 'onViewClicked'");
    target.tvTianjiahaoyou = finder.castView(view, R.id.tv_tianjiahaoyou, "field 'tvTianjiahaoyou'", TextView.class);
    viewTvTianjiahaoyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rltitle = null;
    target.header = null;
    target.name = null;
    target.sex = null;
    target.id = null;
    target.tvTianjiahaoyou = null;

    viewImageFanhui.setOnClickListener(null);
    viewImageFanhui = null;
    viewTvTianjiahaoyou.setOnClickListener(null);
    viewTvTianjiahaoyou = null;

    this.target = null;
  }
}
