/*
 * Connects ZhuXiaoZhangHaoDuanXinQueRenActivity to its layout. The constructor looks up six views
 * by id and stores them in the activity's fields. The back image, the code view and the resend
 * text also get click listeners that forward to onViewClicked. Those three views are kept in
 * viewSource, viewSource1 and viewSource2 so that unbind can detach the listeners. unbind then
 * nulls every field and the target, and any later call throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;
import com.syrivel.im.view.VerifyCodeView;

public class ZhuXiaoZhangHaoDuanXinQueRenActivity_ViewBinding<T extends ZhuXiaoZhangHaoDuanXinQueRenActivity> implements Unbinder {
  protected T target;

  /**
   * The back image, held so that unbind can remove its listener.
   */
  private View viewSource;

  /**
   * The code view, held so that unbind can remove its listener.
   */
  private View viewSource1;

  /**
   * The resend text, held so that unbind can remove its listener.
   */
  private View viewSource2;

  public ZhuXiaoZhangHaoDuanXinQueRenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id fails with the quoted description, which names
    // the field and method involved.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    viewSource = view;
    // Each listener drops a click that follows too closely on the previous one, then calls
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPhone and tvDaojishi need only a typed lookup, because they have no click handler.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDaojishi = finder.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    view = finder.findRequiredView(source, R.id.verifycodeview, "field 'verifycodeview' and method 'onViewClicked'");
    target.verifycodeview = finder.castView(view, R.id.verifycodeview, "field 'verifycodeview'", VerifyCodeView.class);
    viewSource1 = view;
    // Clicks on the code view lead to showKeyboard in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chognxinhuoquyanzhengma, "field 'tvChognxinhuoquyanzhengma' and method 'onViewClicked'");
    target.tvChognxinhuoquyanzhengma = finder.castView(view, R.id.tv_chognxinhuoquyanzhengma, "field 'tvChognxinhuoquyanzhengma'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTankuang is bound to its field but gets no listener.
    target.llTankuang = finder.findRequiredViewAsType(source, R.id.ll_tankuang, "field 'llTankuang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvPhone = null;
    target.tvDaojishi = null;
    target.verifycodeview = null;
    target.tvChognxinhuoquyanzhengma = null;
    target.llTankuang = null;

    // Only the views that got a listener are held, so only these three are detached here.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;

    this.target = null;
  }
}
