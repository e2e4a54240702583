/*
 * Attaches the chat screen's views to a DanLiaoActivity and sends clicks on seven of them to its
 * onViewClicked, using ButterKnife's Finder to look up each view by id in source. The constructor
 * does every lookup and sets every listener in one pass, and keeps each clickable view in a
 * private field. unbind later nulls the target's view fields, removes the listeners from the kept
 * views and drops the target. Call unbind at most once per instance, because a second call finds
 * the target gone and throws.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class DanLiaoActivity_ViewBinding<T extends DanLiaoActivity> implements Unbinder {
  protected T target;

  /**
   * Each ...ClickView field keeps the view that got a listener, so unbind can remove that listener
   * even after the target's own field for the view is nulled.
   */
  private View imageFanhuiClickView;

  private View tvQuedingClickView;

  private View imageyuyingClickView;

  private View biaoqingClickView;

  private View tvFasongClickView;

  private View imagejiahaoClickView;

  private View rlLiaotianneirongClickView;

  /**
   * Every lookup is required: if source has no view with an id, or the view is not the requested
   * class, the Finder throws an exception that names the field. A layout change that drops or
   * retypes one of these ids therefore stops construction instead of leaving a null field.
   */
  public DanLiaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A clickable view is first found as a plain View, so that one object can be cast into the
    // target field, keep its listener and be stored for unbind.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    // All seven listeners call the same onViewClicked with the clicked view, so the activity tells
    // them apart by view id. The debouncing base class ignores further clicks on any debounced
    // view until the re-enable step it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    // tvQueding is cast to ImageView, so the tv_queding view in the layout must be an ImageView or
    // a subclass of one, or the cast check throws.
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'", ImageView.class);
    tvQuedingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.imageyuying, "field 'imageyuying' and method 'onViewClicked'");
    target.imageyuying = finder.castView(view, R.id.imageyuying, "field 'imageyuying'", ImageView.class);
    imageyuyingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContext = finder.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    view = finder.findRequiredView(source, R.id.biaoqing, "field 'biaoqing' and method 'onViewClicked'");
    target.biaoqing = finder.castView(view, R.id.biaoqing, "field 'biaoqing'", ImageView.class);
    biaoqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fasong, "field 'tvFasong' and method 'onViewClicked'");
    target.tvFasong = finder.castView(view, R.id.tv_fasong, "field 'tvFasong'", TextView.class);
    tvFasongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imagejiahao, "field 'imagejiahao' and method 'onViewClicked'");
    target.imagejiahao = finder.castView(view, R.id.imagejiahao, "field 'imagejiahao'", ImageView.class);
    imagejiahaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.rl_liaotianneirong, "field 'rlLiaotianneirong' and method 'onViewClicked'");
    target.rlLiaotianneirong = finder.castView(view, R.id.rl_liaotianneirong, "field 'rlLiaotianneirong'", RelativeLayout.class);
    rlLiaotianneirongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGongnenngkuan = finder.findRequiredViewAsType(source, R.id.ll_gongnenngkuan, "field 'llGongnenngkuan'", LinearLayout.class);
    target.tvContext = finder.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.llZhezhao = finder.findRequiredViewAsType(source, R.id.ll_zhezhao, "field 'llZhezhao'", LinearLayout.class);
    target.layEdit = finder.findRequiredViewAsType(source, R.id.lay_edit, "field 'layEdit'", FrameLayout.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The check works because the last line of this method sets this.target to null, so a repeated
    // call throws here before it reaches the already-null click views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvName = null;
    target.tvQueding = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.smartfreshlayout = null;
    target.imageyuying = null;
    target.etContext = null;
    target.biaoqing = null;
    target.tvFasong = null;
    target.imagejiahao = null;
    target.idContent = null;
    target.rlLiaotianneirong = null;
    target.llGongnenngkuan = null;
    target.tvContext = null;
    target.llZhezhao = null;
    target.layEdit = null;
    target.llContent = null;

    // Each listener's anonymous class captures target, so if one of these views outlived the
    // binding it would keep the activity reachable until its listener is removed.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
    tvQuedingClickView.setOnClickListener(null);
    tvQuedingClickView = null;
    imageyuyingClickView.setOnClickListener(null);
    imageyuyingClickView = null;
    biaoqingClickView.setOnClickListener(null);
    biaoqingClickView = null;
    tvFasongClickView.setOnClickListener(null);
    tvFasongClickView = null;
    imagejiahaoClickView.setOnClickListener(null);
    imagejiahaoClickView = null;
    rlLiaotianneirongClickView.setOnClickListener(null);
    rlLiaotianneirongClickView = null;

    this.target = null;
  }
}
