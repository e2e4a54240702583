/*
 * Connects ZhuXiaoZhangHaoActivity to its layout. The constructor finds the back image and the
 * second clickable text by id, stores them in the activity's fields and routes their clicks to
 * onViewClicked. Both views are kept in viewSource and viewSource1 so that unbind can detach their
 * listeners and then clear the fields. After unbind, the binding cannot be used again.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class ZhuXiaoZhangHaoActivity_ViewBinding<T extends ZhuXiaoZhangHaoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener.
   */
  private View viewSource;

  private View viewSource1;

  public ZhuXiaoZhangHaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    viewSource = view;
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shenqingzhuxiao, "field 'tvShenqingzhuxiao' and method 'onViewClicked'");
    target.tvShenqingzhuxiao = finder.castView(view, R.id.tv_shenqingzhuxiao, "field 'tvShenqingzhuxiao'", TextView.class);
    viewSource1 = view;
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
    // A second unbind call is rejected, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvShenqingzhuxiao = null;

    // Removing the listeners drops the views' references to the target activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;

    this.target = null;
  }
}
