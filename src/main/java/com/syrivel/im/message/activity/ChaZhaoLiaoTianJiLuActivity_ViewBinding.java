/*
 * Connects the activity's view fields to the views in its layout and later disconnects them. The
 * constructor looks up each required view by id and assigns it to the matching field. The five
 * clickable views also get a debounced click listener that forwards to onViewClicked, and they are
 * kept in this class so unbind can remove those listeners. unbind then clears every field and
 * listener and may run only once.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class ChaZhaoLiaoTianJiLuActivity_ViewBinding<T extends ChaZhaoLiaoTianJiLuActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, so a second unbind finds null and throws.
   */
  protected T target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View imageFanhuiView;

  private View tvSousuoView;

  private View tvHaoyouView;

  private View tvHongbaoView;

  private View tvTupianView;

  /**
   * source is what finder searches for each id. Every view here is required, so a layout that
   * lacks any of these ids makes the lookup fail instead of leaving a field null.
   */
  public ChaZhaoLiaoTianJiLuActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up and cast to the field's type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = finder.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_haoyou gets a listener as well, although onViewClicked has no case for its id.
    view = finder.findRequiredView(source, R.id.tv_haoyou, "field 'tvHaoyou' and method 'onViewClicked'");
    target.tvHaoyou = finder.castView(view, R.id.tv_haoyou, "field 'tvHaoyou'", TextView.class);
    tvHaoyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hongbao, "field 'tvHongbao' and method 'onViewClicked'");
    target.tvHongbao = finder.castView(view, R.id.tv_hongbao, "field 'tvHongbao'", TextView.class);
    tvHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tupian, "field 'tvTupian' and method 'onViewClicked'");
    target.tvTupian = finder.castView(view, R.id.tv_tupian, "field 'tvTupian'", TextView.class);
    tvTupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvZanwuxiaoxi = finder.findRequiredViewAsType(source, R.id.tv_zanwuxiaoxi, "field 'tvZanwuxiaoxi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are cleared first. Removing the listeners below uses the view references
    // kept in this class, so it still works after this.
    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.etSousuo = null;
    target.tvSousuo = null;
    target.tvHaoyou = null;
    target.tvHongbao = null;
    target.tvTupian = null;
    target.recyclerview = null;
    target.smartfreshlayout = null;
    target.ll = null;
    target.tvZanwuxiaoxi = null;

    // Removing each listener drops its reference to the target, so the listeners no longer hold
    // onto the activity.
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    tvHaoyouView.setOnClickListener(null);
    tvHaoyouView = null;
    tvHongbaoView.setOnClickListener(null);
    tvHongbaoView = null;
    tvTupianView.setOnClickListener(null);
    tvTupianView = null;

    this.target = null;
  }
}
