/*
 * Fills BangZhuActivity's view fields from the layout and makes the back control call the
 * no-argument onViewClicked. unbind nulls those fields, detaches the listener and throws if called
 * a second time.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class BangZhuActivity_ViewBinding<T extends BangZhuActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View imageFanhuiClickView;

  public BangZhuActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // This view both fills a field and receives a debounced click listener, while the remaining
    // lookups only fill fields. Any id missing from the layout makes the lookup throw.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    imageFanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRootView = finder.findRequiredViewAsType(source, R.id.m_root_view, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.mRootView = null;

    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;

    this.target = null;
  }
}
