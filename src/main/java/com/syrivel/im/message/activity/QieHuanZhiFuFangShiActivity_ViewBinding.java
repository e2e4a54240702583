/*
 * Binds QieHuanZhiFuFangShiActivity's four views by id into its fields and sends back-arrow clicks
 * to onViewClicked. unbind clears the fields and that listener, then refuses a second call.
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

public class QieHuanZhiFuFangShiActivity_ViewBinding<T extends QieHuanZhiFuFangShiActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back arrow has a click listener, so it is the only view kept for unbind.
   */
  private View imageFanhuiView;

  public QieHuanZhiFuFangShiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if image_fanhui is absent, and castView then checks that it is an
    // ImageView.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The other views have no listener and are found and type-checked in one call each.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, a further unbind throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvName = null;
    target.rltitle = null;
    target.recyclerview = null;

    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;

    this.target = null;
  }
}
