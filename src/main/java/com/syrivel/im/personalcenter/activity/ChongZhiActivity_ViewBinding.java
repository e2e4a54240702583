/*
 * Connects the recharge screen's views to the activity's fields during binding. The constructor
 * looks up each view by id and assigns it to the activity. For the four clickable views, it also
 * keeps the view here and attaches a listener that forwards every tap to target.onViewClicked.
 * unbind() reverses this: it nulls the activity's view fields, detaches the four listeners and
 * drops the target, so it can run only once.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class ChongZhiActivity_ViewBinding<T extends ChongZhiActivity> implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the listener from this view; the other three ...ClickedView
   * fields serve the same purpose.
   */
  private View imageFanhuiClickedView;

  private View llQiehuanyinhangkaClickedView;

  private View tvChongzhiClickedView;

  private View llYinhanglaClickedView;

  /**
   * Every lookup in this constructor is required. If the layout lacks any of these ids, the
   * constructor throws with the given description, and the views after it are never bound.
   */
  public ChongZhiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is not found, so a
    // layout change surfaces here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qiehuanyinhangka, "field 'llQiehuanyinhangka' and method 'onViewClicked'");
    target.llQiehuanyinhangka = finder.castView(view, R.id.ll_qiehuanyinhangka, "field 'llQiehuanyinhangka'", RelativeLayout.class);
    llQiehuanyinhangkaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text and input views that take no taps are cast by type in one call and need no stored
    // reference.
    target.tvYinhang = finder.findRequiredViewAsType(source, R.id.tv_yinhang, "field 'tvYinhang'", TextView.class);
    target.tvXianeduoshao = finder.findRequiredViewAsType(source, R.id.tv_xianeduoshao, "field 'tvXianeduoshao'", TextView.class);
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    tvChongzhiClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.ll_yinhangla, "field 'llYinhangla' and method 'onViewClicked'");
    target.llYinhangla = finder.castView(view, R.id.ll_yinhangla, "field 'llYinhangla'", LinearLayout.class);
    llYinhanglaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTishi = finder.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call stops here, because every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.llQiehuanyinhangka = null;
    target.tvYinhang = null;
    target.tvXianeduoshao = null;
    target.etMoney = null;
    target.tvChongzhi = null;
    target.rltitle = null;
    target.llYinhangla = null;
    target.tvTishi = null;

    // Removing the listeners means later taps on these views no longer call onViewClicked on the
    // activity.
    imageFanhuiClickedView.setOnClickListener(null);
    imageFanhuiClickedView = null;
    llQiehuanyinhangkaClickedView.setOnClickListener(null);
    llQiehuanyinhangkaClickedView = null;
    tvChongzhiClickedView.setOnClickListener(null);
    tvChongzhiClickedView = null;
    llYinhanglaClickedView.setOnClickListener(null);
    llYinhanglaClickedView = null;

    // Clearing the target last is what arms the check at the top of this method.
    this.target = null;
  }
}
