/*
 * Looks up MainActivity's content frame and four tab rows by id and stores each view in the
 * activity's fields. It wires each row's click to target.onViewClicked through a debouncing
 * listener. The clickable views are also kept here so unbind can detach their listeners. unbind
 * nulls every field it set and may be called only once; a second call throws.
 */
package com.syrivel.im;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from this view; the three fields below serve the
   * same purpose.
   */
  private View rlXiaoxianClickView;

  private View rlXiaoxiClickView;

  private View rlTongxunluClickView;

  private View rlMyClickView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is of another type; the
    // description string names the field in that error.
    target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    target.imageXiaoxian = finder.findRequiredViewAsType(source, R.id.image_xiaoxian, "field 'imageXiaoxian'", ImageView.class);
    target.tvXiaoxian = finder.findRequiredViewAsType(source, R.id.tv_xiaoxian, "field 'tvXiaoxian'", TextView.class);
    target.llXiaoxian = finder.findRequiredViewAsType(source, R.id.ll_xiaoxian, "field 'llXiaoxian'", LinearLayout.class);
    // Fetched as a plain View first, so the same reference can be stored for unbind and also cast
    // into the typed field.
    view = finder.findRequiredView(source, R.id.rl_xiaoxian, "field 'rlXiaoxian' and method 'onViewClicked'");
    target.rlXiaoxian = finder.castView(view, R.id.rl_xiaoxian, "field 'rlXiaoxian'", RelativeLayout.class);
    rlXiaoxianClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same onViewClicked, which receives the clicked view and must tell
        // the rows apart from it.
        target.onViewClicked(p0);
      }
    });
    target.imageXiaoxi = finder.findRequiredViewAsType(source, R.id.image_xiaoxi, "field 'imageXiaoxi'", ImageView.class);
    target.tvXiaoxi = finder.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'", TextView.class);
    target.llXiaoxi = finder.findRequiredViewAsType(source, R.id.ll_xiaoxi, "field 'llXiaoxi'", LinearLayout.class);
    target.tvXiaoxiNumber = finder.findRequiredViewAsType(source, R.id.tv_xiaoxi_number, "field 'tvXiaoxiNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_xiaoxi, "field 'rlXiaoxi' and method 'onViewClicked'");
    target.rlXiaoxi = finder.castView(view, R.id.rl_xiaoxi, "field 'rlXiaoxi'", RelativeLayout.class);
    rlXiaoxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageTonguxnlu = finder.findRequiredViewAsType(source, R.id.image_tonguxnlu, "field 'imageTonguxnlu'", ImageView.class);
    target.tvTongxunlu = finder.findRequiredViewAsType(source, R.id.tv_tongxunlu, "field 'tvTongxunlu'", TextView.class);
    target.llTongxunlu = finder.findRequiredViewAsType(source, R.id.ll_tongxunlu, "field 'llTongxunlu'", LinearLayout.class);
    target.tvHaoyoushenqingNumber = finder.findRequiredViewAsType(source, R.id.tv_haoyoushenqing_number, "field 'tvHaoyoushenqingNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_tongxunlu, "field 'rlTongxunlu' and method 'onViewClicked'");
    target.rlTongxunlu = finder.castView(view, R.id.rl_tongxunlu, "field 'rlTongxunlu'", RelativeLayout.class);
    rlTongxunluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageMy = finder.findRequiredViewAsType(source, R.id.image_my, "field 'imageMy'", ImageView.class);
    target.tvMy = finder.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.llMy = finder.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rl_my, "field 'rlMy' and method 'onViewClicked'");
    target.rlMy = finder.castView(view, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    rlMyClickView = view;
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
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idContent = null;
    target.imageXiaoxian = null;
    target.tvXiaoxian = null;
    target.llXiaoxian = null;
    target.rlXiaoxian = null;
    target.imageXiaoxi = null;
    target.tvXiaoxi = null;
    target.llXiaoxi = null;
    target.tvXiaoxiNumber = null;
    target.rlXiaoxi = null;
    target.imageTonguxnlu = null;
    target.tvTongxunlu = null;
    target.llTongxunlu = null;
    target.tvHaoyoushenqingNumber = null;
    target.rlTongxunlu = null;
    target.imageMy = null;
    target.tvMy = null;
    target.llMy = null;
    target.rlMy = null;

    // Removing the listeners stops the views from keeping the listener, and through it target,
    // reachable.
    rlXiaoxianClickView.setOnClickListener(null);
    rlXiaoxianClickView = null;
    rlXiaoxiClickView.setOnClickListener(null);
    rlXiaoxiClickView = null;
    rlTongxunluClickView.setOnClickListener(null);
    rlTongxunluClickView = null;
    rlMyClickView.setOnClickListener(null);
    rlMyClickView = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
