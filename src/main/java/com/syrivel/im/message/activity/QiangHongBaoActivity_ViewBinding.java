/*
 * Binds QiangHongBaoActivity's views. The constructor looks up each id in the source, stores the
 * view in the target's matching field, and routes clicks on four of them to onViewClicked. unbind
 * undoes each of these steps and refuses a second call.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class QiangHongBaoActivity_ViewBinding<T extends QiangHongBaoActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View tvHongbaoxiangqingView;

  private View llLinghongbaoView;

  private View imageFanhuiView;

  private View llView;

  public QiangHongBaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.imageTouxiang = finder.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_hongbaoxiangqing, "field 'tvHongbaoxiangqing' and method 'onViewClicked'");
    target.tvHongbaoxiangqing = finder.castView(view, R.id.tv_hongbaoxiangqing, "field 'tvHongbaoxiangqing'", TextView.class);
    tvHongbaoxiangqingView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // the details link calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The claim area gets the same debounced listener, so a double tap does not reach the status
    // check twice.
    view = finder.findRequiredView(source, R.id.ll_linghongbao, "field 'llLinghongbao' and method 'onViewClicked'");
    target.llLinghongbao = finder.castView(view, R.id.ll_linghongbao, "field 'llLinghongbao'", LinearLayout.class);
    llLinghongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The outer ll shares the handler; onViewClicked tells the four views apart by id.
    view = finder.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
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
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageTouxiang = null;
    target.tvUserName = null;
    target.tvMessage = null;
    target.tvHongbaoxiangqing = null;
    target.llLinghongbao = null;
    target.imageFanhui = null;
    target.ll = null;

    // Listeners are removed from the kept views so later clicks no longer call into the activity.
    tvHongbaoxiangqingView.setOnClickListener(null);
    tvHongbaoxiangqingView = null;
    llLinghongbaoView.setOnClickListener(null);
    llLinghongbaoView = null;
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    llView.setOnClickListener(null);
    llView = null;

    this.target = null;
  }
}
