/*
 * Binds the views of TianXieYanZhengMaActivity through ButterKnife. The constructor looks up five
 * required views and stores them in the activity's fields. Clicks on tvTuichu and
 * tvChognxinhuoquyanzhengma both go to the activity's single onViewClicked, which must tell them
 * apart by view id. The two clickable views are also kept here so that unbind can detach their
 * listeners; unbind then clears every field and the target, and may run only once.
 */
package com.syrivel.im.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;
import com.syrivel.im.view.VerifyCodeView;

public class TianXieYanZhengMaActivity_ViewBinding<T extends TianXieYanZhengMaActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which uses that null as its sign that the bindings are
   * already cleared.
   */
  protected T target;

  private View view2131231976;

  private View view2131231769;

  public TianXieYanZhengMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = finder.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", ImageView.class);
    view2131231976 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.verifycodeview = finder.findRequiredViewAsType(source, R.id.verifycodeview, "field 'verifycodeview'", VerifyCodeView.class);
    view = finder.findRequiredView(source, R.id.tv_chognxinhuoquyanzhengma, "field 'tvChognxinhuoquyanzhengma' and method 'onViewClicked'");
    target.tvChognxinhuoquyanzhengma = finder.castView(view, R.id.tv_chognxinhuoquyanzhengma, "field 'tvChognxinhuoquyanzhengma'", TextView.class);
    view2131231769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaojishi = finder.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the view fields below,
    // which the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTuichu = null;
    target.tvPhone = null;
    target.verifycodeview = null;
    target.tvChognxinhuoquyanzhengma = null;
    target.tvDaojishi = null;

    view2131231976.setOnClickListener(null);
    view2131231976 = null;
    view2131231769.setOnClickListener(null);
    view2131231769 = null;

    this.target = null;
  }
}
