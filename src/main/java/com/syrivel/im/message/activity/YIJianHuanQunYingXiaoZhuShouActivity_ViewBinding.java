/*
 * Binds YIJianHuanQunYingXiaoZhuShouActivity's six views into its fields and routes clicks on
 * image_fanhui, tv_yijianhuanqun and tv_goumaitequan to onViewClicked. Those three views are held
 * here so unbind can clear their listeners. unbind also nulls every bound field and throws if
 * called again.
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

public class YIJianHuanQunYingXiaoZhuShouActivity_ViewBinding<T extends YIJianHuanQunYingXiaoZhuShouActivity> implements Unbinder {
  /**
   * Set to null by unbind. That null marks the binding as cleared.
   */
  protected T target;

  private View fanhuiClickView;

  private View yijianhuanqunClickView;

  /**
   * Held only for unbind, like the other two click views.
   */
  private View goumaitequanClickView;

  public YIJianHuanQunYingXiaoZhuShouActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The string only names the field and method in the error
    // message.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    fanhuiClickView = view;
    // Debounced, so a rapid second click right after the first is dropped instead of calling
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain views are found and cast in one call. A view of another type throws.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvDataNumber = finder.findRequiredViewAsType(source, R.id.tv_data_number, "field 'tvDataNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_yijianhuanqun, "field 'tvYijianhuanqun' and method 'onViewClicked'");
    target.tvYijianhuanqun = finder.castView(view, R.id.tv_yijianhuanqun, "field 'tvYijianhuanqun'", TextView.class);
    yijianhuanqunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_goumaitequan, "field 'tvGoumaitequan' and method 'onViewClicked'");
    target.tvGoumaitequan = finder.castView(view, R.id.tv_goumaitequan, "field 'tvGoumaitequan'", TextView.class);
    goumaitequanClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rltitle = null;
    target.tvDataNumber = null;
    target.tvYijianhuanqun = null;
    target.recyclerview = null;
    target.tvGoumaitequan = null;

    // Detaching the listeners first means the views no longer hold the activity once the binding
    // is gone.
    fanhuiClickView.setOnClickListener(null);
    fanhuiClickView = null;
    yijianhuanqunClickView.setOnClickListener(null);
    yijianhuanqunClickView = null;
    goumaitequanClickView.setOnClickListener(null);
    goumaitequanClickView = null;

    this.target = null;
  }
}
