/*
 * Links GouMaiShangPingChengGongActivity's three view fields to its layout and sends clicks on the
 * back image to onViewClicked, which takes no view argument. unbind clears the fields and the
 * listener and throws if run twice.
 */
package com.syrivel.im.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class GouMaiShangPingChengGongActivity_ViewBinding<T extends GouMaiShangPingChengGongActivity> implements Unbinder {
  protected T target;

  private View imageFanhuiView;

  public GouMaiShangPingChengGongActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    // Here image_fanhui is cast to ImageView, so the layout must declare it as an ImageView or a
    // subclass, otherwise the cast fails.
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // rlFanhui and rltitle are only looked up; no listener is set on them.
    target.rlFanhui = finder.findRequiredViewAsType(source, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rlFanhui = null;
    target.rltitle = null;

    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;

    this.target = null;
  }
}
