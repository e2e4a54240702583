/*
 * Connects WoDeFanKuiActivity's view fields to the views in its layout and sends clicks on the
 * back image to onViewClicked, which finishes the activity. unbind reverses each of these
 * assignments.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class WoDeFanKuiActivity_ViewBinding<T extends WoDeFanKuiActivity> implements Unbinder {
  protected T target;

  private View imageFanhuiView;

  public WoDeFanKuiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no image_fanhui, so the layout must keep this id.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    // The view is kept in its own field because unbind nulls target.imageFanhui before it detaches
    // the listener.
    imageFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageFanhui = null;
    target.rltitle = null;
    target.recyclerview = null;

    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
  }
}
