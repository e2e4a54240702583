/*
 * Connects the views of ShenQingJinQunChengYuanLieBiaoActivity's layout to its fields. Only the
 * back button gets a click listener, which calls the no-argument onViewClicked. unbind clears the
 * fields and that listener once, then drops the target.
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

public class ShenQingJinQunChengYuanLieBiaoActivity_ViewBinding<T extends ShenQingJinQunChengYuanLieBiaoActivity> implements Unbinder {
  protected T target;

  private View imageFanhuiView;

  public ShenQingJinQunChengYuanLieBiaoActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no view with the id.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    // The clicked view is not passed on, because the activity's onViewClicked takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.recyclerview = null;

    // Removing the listener stops a later click from calling onViewClicked on the unbound
    // activity.
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;

    this.target = null;
  }
}
