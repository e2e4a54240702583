/*
 * Finds each view of WoDeErWeiMaActivity by id in source and stores it in the activity's matching
 * field. Click listeners on the back, refresh, save and share views forward to onViewClicked.
 * Those four views are also held here so unbind can remove their listeners. unbind reverses the
 * constructor: it clears the activity's fields and listeners and then drops target, after which a
 * second unbind throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

/**
 * 我的二维码
 */

public class WoDeErWeiMaActivity_ViewBinding<T extends WoDeErWeiMaActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  protected T target;

  /**
   * Held only so unbind can detach this view's listener; the other three view fields below serve
   * the same purpose.
   */
  private View view2131231108;

  private View view2131231144;

  private View view2131231329;

  private View view2131231234;

  public WoDeErWeiMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and its description string names
    // the field and method in that error; castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    // The debouncing listener drops rapid repeat clicks, then passes the view to onViewClicked,
    // which chooses the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_shuaxin, "field 'imageShuaxin' and method 'onViewClicked'");
    target.imageShuaxin = finder.castView(view, R.id.image_shuaxin, "field 'imageShuaxin'", ImageView.class);
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so each is found and cast in one call and no reference is kept
    // for unbind.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.imageTouxiang = finder.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuoduohao = finder.findRequiredViewAsType(source, R.id.tv_duoduohao, "field 'tvDuoduohao'", TextView.class);
    target.imageErweima = finder.findRequiredViewAsType(source, R.id.image_erweima, "field 'imageErweima'", ImageView.class);
    view = finder.findRequiredView(source, R.id.llbaocun, "field 'llbaocun' and method 'onViewClicked'");
    target.llbaocun = finder.castView(view, R.id.llbaocun, "field 'llbaocun'", LinearLayout.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fenxiang, "field 'llFenxiang' and method 'onViewClicked'");
    target.llFenxiang = finder.castView(view, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
    view2131231234 = view;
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
    // A second unbind throws here instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.imageShuaxin = null;
    target.rltitle = null;
    target.imageTouxiang = null;
    target.tvName = null;
    target.tvDuoduohao = null;
    target.imageErweima = null;
    target.llbaocun = null;
    target.llFenxiang = null;

    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;

    this.target = null;
  }
}
