/*
 * Connects SheZhiXiuGaiZhiFuMiMa's five view fields to its layout and sends clicks on tvTuichu and
 * tvChognxinhuoquyanzhengma to its onViewClicked, keeping both clicked views so unbind can detach
 * their listeners. unbind clears the fields, then the listeners, and fails if called twice.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;
import com.syrivel.im.view.VerifyCodeView;

public class SheZhiXiuGaiZhiFuMiMa_ViewBinding<T extends SheZhiXiuGaiZhiFuMiMa> implements Unbinder {
  protected T target;

  private View tvTuichuClickView;

  private View tvChognxinhuoquyanzhengmaClickView;

  /**
   * All five lookups are required, so a missing id throws with the field name. Only two views
   * receive debounced click listeners.
   */
  public SheZhiXiuGaiZhiFuMiMa_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    // Although the name differs, the found view is cast to ImageView, and the cast fails if the
    // layout holds another type.
    target.tvTuichu = finder.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", ImageView.class);
    tvTuichuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are bound without listeners for the activity to read or update.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDaojishi = finder.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.verifycodeview = finder.findRequiredViewAsType(source, R.id.verifycodeview, "field 'verifycodeview'", VerifyCodeView.class);
    view = finder.findRequiredView(source, R.id.tv_chognxinhuoquyanzhengma, "field 'tvChognxinhuoquyanzhengma' and method 'onViewClicked'");
    target.tvChognxinhuoquyanzhengma = finder.castView(view, R.id.tv_chognxinhuoquyanzhengma, "field 'tvChognxinhuoquyanzhengma'", TextView.class);
    tvChognxinhuoquyanzhengmaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTuichu = null;
    target.tvPhone = null;
    target.tvDaojishi = null;
    target.verifycodeview = null;
    target.tvChognxinhuoquyanzhengma = null;

    // The stored click views make listener removal possible after the target's fields have been
    // nulled above.
    tvTuichuClickView.setOnClickListener(null);
    tvTuichuClickView = null;
    tvChognxinhuoquyanzhengmaClickView.setOnClickListener(null);
    tvChognxinhuoquyanzhengmaClickView = null;

    // Cleared last, so a later call to unbind hits the guard above.
    this.target = null;
  }
}
