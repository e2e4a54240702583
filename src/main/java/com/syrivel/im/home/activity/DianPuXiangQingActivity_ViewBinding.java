/*
 * Connects DianPuXiangQingActivity's view fields to the views in its layout and routes clicks on
 * the back and contact views to its onViewClicked. The constructor fills the fields and attaches
 * the listeners; unbind reverses both and may run only once.
 */
package com.syrivel.im.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class DianPuXiangQingActivity_ViewBinding<T extends DianPuXiangQingActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View imageFanhuiView;

  private View imageLianximaijiaView;

  public DianPuXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with that id, so
    // construction either fills every field or throws.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    imageFanhuiView = view;
    // DebouncingOnClickListener ignores a further click arriving before the previous one has been
    // handled, so a double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.image_lianximaijia, "field 'imageLianximaijia' and method 'onViewClicked'");
    target.imageLianximaijia = finder.castView(view, R.id.image_lianximaijia, "field 'imageLianximaijia'", ImageView.class);
    imageLianximaijiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvName = null;
    target.imageLianximaijia = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.smartfreshlayout = null;

    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    imageLianximaijiaView.setOnClickListener(null);
    imageLianximaijiaView = null;

    this.target = null;
  }
}
