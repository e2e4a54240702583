/*
 * Binds AnQuanZhuYeActivity: finds ten views in source and assigns them to the activity's fields,
 * and gives seven of them a click listener that calls the activity's onViewClicked with the
 * clicked view. The lookups run eagerly in the constructor, so a missing id or a mismatched type
 * stops binding there rather than at first use. The seven clickable views are also kept here, so
 * unbind can detach their listeners after it has nulled the activity's fields. unbind may run
 * once; a second call throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class AnQuanZhuYeActivity_ViewBinding<T extends AnQuanZhuYeActivity> implements Unbinder {
  /**
   * Bound activity; it is null after unbind, which marks the binding as cleared.
   */
  protected T target;

  private View llXiugaidenglumimaClickView;

  private View llWangjidenglumimaClickView;

  private View llGenghuanshoujihaoClickView;

  private View tvZhuxiaozhanghaoClickView;

  private View checkBoxYingyongsuoClickView;

  private View rlFanhuiClickView;

  private View llZhifumimaClickView;

  public AnQuanZhuYeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Views that only display use findRequiredViewAsType, which fails if the id is absent or the
    // view is not of the given class; the quoted string names the field in that failure.
    target.imageFanhui = finder.findRequiredViewAsType(source, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    View view;
    // Clickable views are first found as a plain View and then cast for the field, so one object
    // holds the listener and fills the typed field.
    view = finder.findRequiredView(source, R.id.ll_xiugaidenglumima, "field 'llXiugaidenglumima' and method 'onViewClicked'");
    target.llXiugaidenglumima = finder.castView(view, R.id.ll_xiugaidenglumima, "field 'llXiugaidenglumima'", LinearLayout.class);
    llXiugaidenglumimaClickView = view;
    // All seven listeners call the one onViewClicked, which switches on the view id; the
    // debouncing base class ignores further clicks until its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wangjidenglumima, "field 'llWangjidenglumima' and method 'onViewClicked'");
    target.llWangjidenglumima = finder.castView(view, R.id.ll_wangjidenglumima, "field 'llWangjidenglumima'", LinearLayout.class);
    llWangjidenglumimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_genghuanshoujihao, "field 'llGenghuanshoujihao' and method 'onViewClicked'");
    target.llGenghuanshoujihao = finder.castView(view, R.id.ll_genghuanshoujihao, "field 'llGenghuanshoujihao'", LinearLayout.class);
    llGenghuanshoujihaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuxiaozhanghao, "field 'tvZhuxiaozhanghao' and method 'onViewClicked'");
    target.tvZhuxiaozhanghao = finder.castView(view, R.id.tv_zhuxiaozhanghao, "field 'tvZhuxiaozhanghao'", TextView.class);
    tvZhuxiaozhanghaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox gets a click listener, not a change listener, so onViewClicked runs after the
    // box has already toggled its checked state.
    view = finder.findRequiredView(source, R.id.check_box_yingyongsuo, "field 'checkBoxYingyongsuo' and method 'onViewClicked'");
    target.checkBoxYingyongsuo = finder.castView(view, R.id.check_box_yingyongsuo, "field 'checkBoxYingyongsuo'", CheckBox.class);
    checkBoxYingyongsuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fanhui, "field 'rlFanhui' and method 'onViewClicked'");
    target.rlFanhui = finder.castView(view, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    rlFanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifumima, "field 'llZhifumima' and method 'onViewClicked'");
    target.llZhifumima = finder.castView(view, R.id.ll_zhifumima, "field 'llZhifumima'", LinearLayout.class);
    llZhifumimaClickView = view;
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's view references; the saved click views below are
    // still needed to remove the listeners.
    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.llXiugaidenglumima = null;
    target.llWangjidenglumima = null;
    target.llGenghuanshoujihao = null;
    target.tvZhuxiaozhanghao = null;
    target.checkBoxYingyongsuo = null;
    target.rlFanhui = null;
    target.llZhifumima = null;

    // Removing each listener also releases the anonymous listener's captured reference to target.
    llXiugaidenglumimaClickView.setOnClickListener(null);
    llXiugaidenglumimaClickView = null;
    llWangjidenglumimaClickView.setOnClickListener(null);
    llWangjidenglumimaClickView = null;
    llGenghuanshoujihaoClickView.setOnClickListener(null);
    llGenghuanshoujihaoClickView = null;
    tvZhuxiaozhanghaoClickView.setOnClickListener(null);
    tvZhuxiaozhanghaoClickView = null;
    checkBoxYingyongsuoClickView.setOnClickListener(null);
    checkBoxYingyongsuoClickView = null;
    rlFanhuiClickView.setOnClickListener(null);
    rlFanhuiClickView = null;
    llZhifumimaClickView.setOnClickListener(null);
    llZhifumimaClickView = null;

    this.target = null;
  }
}
