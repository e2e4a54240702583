/*
 * Connects TheWalletActivity's view fields to layout views and sends clicks from twelve of those
 * views to onViewClicked. The constructor looks up each id through Finder against source and
 * assigns the matching target field. For each clickable view it also keeps a private reference so
 * that unbind can detach the listener later. unbind reverses all of this: it clears the seventeen
 * target fields, removes the twelve listeners and drops the target. Because the target is dropped,
 * unbind works only once for each binding.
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

public class TheWalletActivity_ViewBinding<T extends TheWalletActivity> implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each private view field keeps one clickable view, so its listener can still be removed after
   * the matching target field has been nulled.
   */
  private View view2131231771;

  private View view2131231963;

  private View view2131231273;

  private View view2131231242;

  private View view2131231270;

  private View view2131231298;

  private View view2131231235;

  private View view2131231715;

  private View view2131231513;

  private View view2131231280;

  private View view2131232014;

  private View view2131232045;

  /**
   * Finder resolves each id against source; the lookups run in field order, and the first missing
   * or mistyped view stops the binding.
   */
  public TheWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or the view has another type; the quoted text
    // names the field in that error message.
    target.imageFanhui = finder.findRequiredViewAsType(source, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    target.imageChakanOrYincang = finder.findRequiredViewAsType(source, R.id.image_chakan_or_yincang, "field 'imageChakanOrYincang'", ImageView.class);
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvZhanghuyue = finder.findRequiredViewAsType(source, R.id.tv_zhanghuyue, "field 'tvZhanghuyue'", TextView.class);
    target.tvZhanghuyueNumber = finder.findRequiredViewAsType(source, R.id.tv_zhanghuyue_number, "field 'tvZhanghuyueNumber'", TextView.class);
    // Clickable views are fetched once untyped and then cast for the field, so the instance stored
    // in the field, the one kept for unbinding and the one given the listener are the same; the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    view2131231771 = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable has been posted, so
    // a quick double tap does not start two presenter requests or two screens. Every listener
    // passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = finder.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    view2131231963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shouzhimingxi, "field 'llShouzhimingxi' and method 'onViewClicked'");
    target.llShouzhimingxi = finder.castView(view, R.id.ll_shouzhimingxi, "field 'llShouzhimingxi'", LinearLayout.class);
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hongbaomingxi, "field 'llHongbaomingxi' and method 'onViewClicked'");
    target.llHongbaomingxi = finder.castView(view, R.id.ll_hongbaomingxi, "field 'llHongbaomingxi'", LinearLayout.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shimingrenzheng, "field 'llShimingrenzheng' and method 'onViewClicked'");
    target.llShimingrenzheng = finder.castView(view, R.id.ll_shimingrenzheng, "field 'llShimingrenzheng'", LinearLayout.class);
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wodeyinhangka, "field 'llWodeyinhangka' and method 'onViewClicked'");
    target.llWodeyinhangka = finder.castView(view, R.id.ll_wodeyinhangka, "field 'llWodeyinhangka'", LinearLayout.class);
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fuwuxzhi, "field 'llFuwuxzhi' and method 'onViewClicked'");
    target.llFuwuxzhi = finder.castView(view, R.id.ll_fuwuxzhi, "field 'llFuwuxzhi'", LinearLayout.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RelativeLayout container takes the toggle click, while imageChakanOrYincang inside it is
    // only looked up so the activity can swap its icon.
    view = finder.findRequiredView(source, R.id.tl_chakan_or_yincang, "field 'tlChakanOrYincang' and method 'onViewClicked'");
    target.tlChakanOrYincang = finder.castView(view, R.id.tl_chakan_or_yincang, "field 'tlChakanOrYincang'", RelativeLayout.class);
    view2131231715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back works through the rl_fanhui container; imageFanhui is looked up but gets no listener.
    view = finder.findRequiredView(source, R.id.rl_fanhui, "field 'rlFanhui' and method 'onViewClicked'");
    target.rlFanhui = finder.castView(view, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    view2131231513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tixianmingxi, "field 'llTixianmingxi' and method 'onViewClicked'");
    target.llTixianmingxi = finder.castView(view, R.id.ll_tixianmingxi, "field 'llTixianmingxi'", LinearLayout.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view2131232014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhengce, "field 'tvZhengce' and method 'onViewClicked'");
    target.tvZhengce = finder.castView(view, R.id.tv_zhengce, "field 'tvZhengce'", TextView.class);
    view2131232045 = view;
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
    // Guards against a second call, since the cleared fields below would otherwise be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields are null, so any activity code that runs later
    // must not touch them.
    target.imageFanhui = null;
    target.imageChakanOrYincang = null;
    target.rlTitle = null;
    target.tvZhanghuyue = null;
    target.tvZhanghuyueNumber = null;
    target.tvChongzhi = null;
    target.tvTixian = null;
    target.llShouzhimingxi = null;
    target.llHongbaomingxi = null;
    target.llShimingrenzheng = null;
    target.llWodeyinhangka = null;
    target.llFuwuxzhi = null;
    target.tlChakanOrYincang = null;
    target.rlFanhui = null;
    target.llTixianmingxi = null;
    target.tvXieyi = null;
    target.tvZhengce = null;

    // Each listener is removed before its reference is dropped, so these views no longer forward
    // clicks to the target.
    view2131231771.setOnClickListener(null);
    view2131231771 = null;
    view2131231963.setOnClickListener(null);
    view2131231963 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231715.setOnClickListener(null);
    view2131231715 = null;
    view2131231513.setOnClickListener(null);
    view2131231513 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131232014.setOnClickListener(null);
    view2131232014 = null;
    view2131232045.setOnClickListener(null);
    view2131232045 = null;

    // Marks the binding as cleared; a further unbind then throws from the guard above.
    this.target = null;
  }
}
