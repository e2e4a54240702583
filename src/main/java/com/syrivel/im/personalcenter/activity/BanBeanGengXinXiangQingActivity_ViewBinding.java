/*
 * Connects the update-detail activity's view fields to their layout views and routes clicks on the
 * download button and the back area to the activity's onViewClicked. The constructor looks each
 * view up in source and assigns it. unbind clears those fields and both click listeners, and it
 * may run only once per binding.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class BanBeanGengXinXiangQingActivity_ViewBinding<T extends BanBeanGengXinXiangQingActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the target's fields are
   * nulled.
   */
  private View genxinbanbenClickView;

  private View fanhuiClickView;

  public BanBeanGengXinXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imageFanhui = finder.findRequiredViewAsType(source, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvBanbenhao = finder.findRequiredViewAsType(source, R.id.tv_banbenhao, "field 'tvBanbenhao'", TextView.class);
    target.tvContext = finder.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    // findRequiredView throws an exception naming the field if the layout lacks this id, so the
    // layout must contain every bound id. DebouncingOnClickListener ignores a second click
    // arriving right after the first, so a quick double tap does not start two downloads.
    view = finder.findRequiredView(source, R.id.tv_genxinbanben, "field 'tvGenxinbanben' and method 'onViewClicked'");
    target.tvGenxinbanben = finder.castView(view, R.id.tv_genxinbanben, "field 'tvGenxinbanben'", TextView.class);
    genxinbanbenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fanhui, "field 'rlFanhui' and method 'onViewClicked'");
    target.rlFanhui = finder.castView(view, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    fanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rltitle = null;
    target.tvBanbenhao = null;
    target.tvContext = null;
    target.tvGenxinbanben = null;
    target.rlFanhui = null;

    genxinbanbenClickView.setOnClickListener(null);
    genxinbanbenClickView = null;
    fanhuiClickView.setOnClickListener(null);
    fanhuiClickView = null;

    this.target = null;
  }
}
