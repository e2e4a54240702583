/*
 * Looks up each required view in the source and casts it into the activity's fields. Five views
 * are wired this way: close, confirm, use another number, WeChat login and service agreement. Each
 * gets a debounced click handler that forwards to the activity's single onViewClicked, which tells
 * them apart by view id. unbind clears the fields, detaches all five listeners and may run only
 * once.
 */
package com.syrivel.im.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

// Generated code from Butter Knife. Do not modify!
public class BenJiHaoMaYiJianLoginActivity_ViewBinding<T extends BenJiHaoMaYiJianLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each click target's view is kept here so unbind can detach its listener.
   */
  private View viewTuichu;

  private View viewQuerendenglu;

  private View viewShiyongqiyuhaoma;

  private View viewWeixindenglu;

  private View viewFuwuxieyi;

  public BenJiHaoMaYiJianLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id; the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = finder.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", ImageView.class);
    viewTuichu = view;
    // The listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // erPhone is bound as a plain TextView and gets no click handler, so no view reference is kept
    // for it.
    target.erPhone = finder.findRequiredViewAsType(source, R.id.er_phone, "field 'erPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_querendenglu, "field 'tvQuerendenglu' and method 'onViewClicked'");
    target.tvQuerendenglu = finder.castView(view, R.id.tv_querendenglu, "field 'tvQuerendenglu'", TextView.class);
    viewQuerendenglu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The use-another-number, WeChat and agreement views all route to the same onViewClicked
    // method as the close and confirm buttons.
    view = finder.findRequiredView(source, R.id.tv_shiyongqiyuhaoma, "field 'tvShiyongqiyuhaoma' and method 'onViewClicked'");
    target.tvShiyongqiyuhaoma = finder.castView(view, R.id.tv_shiyongqiyuhaoma, "field 'tvShiyongqiyuhaoma'", TextView.class);
    viewShiyongqiyuhaoma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixindenglu, "field 'llWeixindenglu' and method 'onViewClicked'");
    target.llWeixindenglu = finder.castView(view, R.id.ll_weixindenglu, "field 'llWeixindenglu'", LinearLayout.class);
    viewWeixindenglu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi' and method 'onViewClicked'");
    target.tvFuwuxieyi = finder.castView(view, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi'", TextView.class);
    viewFuwuxieyi = view;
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
    // Throws on a second call because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTuichu = null;
    target.erPhone = null;
    target.tvQuerendenglu = null;
    target.tvShiyongqiyuhaoma = null;
    target.llWeixindenglu = null;
    target.tvFuwuxieyi = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    viewTuichu.setOnClickListener(null);
    viewTuichu = null;
    viewQuerendenglu.setOnClickListener(null);
    viewQuerendenglu = null;
    viewShiyongqiyuhaoma.setOnClickListener(null);
    viewShiyongqiyuhaoma = null;
    viewWeixindenglu.setOnClickListener(null);
    viewWeixindenglu = null;
    viewFuwuxieyi.setOnClickListener(null);
    viewFuwuxieyi = null;

    this.target = null;
  }
}
