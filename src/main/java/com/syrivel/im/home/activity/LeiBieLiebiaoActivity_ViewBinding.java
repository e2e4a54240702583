/*
 * Connects the views of LeiBieLiebiaoActivity's layout to its fields and routes clicks to its
 * onViewClicked. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it to the target. For the six clickable views it also keeps the View so unbind can
 * remove the listener later. unbind reverses all of this and can run only once; a second call
 * throws.
 */
package com.syrivel.im.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

/**
 * target holds the activity from construction until unbind sets it to null. That null is what
 * makes a second unbind fail.
 */
public class LeiBieLiebiaoActivity_ViewBinding<T extends LeiBieLiebiaoActivity> implements Unbinder {
  protected T target;

  /**
   * A kept reference for each view that received a click listener. unbind needs it to clear the
   * listener after the activity's own fields are nulled.
   */
  private View rlFanhuiView;

  private View tvSousuoView;

  private View tvFenleiView;

  private View tvZuixinView;

  private View rlXiaoliangView;

  private View rlJiageView;

  public LeiBieLiebiaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The quoted text names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.rl_fanhui, "field 'rlFanhui' and method 'onViewClicked'");
    target.rlFanhui = finder.castView(view, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    rlFanhuiView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
    // Every clickable view forwards to the same onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = finder.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rltitle and the views bound after the six clickable ones get no click listener, so
    // findRequiredViewAsType does the lookup and cast in one step.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onViewClicked'");
    target.tvFenlei = finder.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    tvFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuixin, "field 'tvZuixin' and method 'onViewClicked'");
    target.tvZuixin = finder.castView(view, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    tvZuixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xiaoliang, "field 'rlXiaoliang' and method 'onViewClicked'");
    target.rlXiaoliang = finder.castView(view, R.id.rl_xiaoliang, "field 'rlXiaoliang'", RelativeLayout.class);
    rlXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jiage, "field 'rlJiage' and method 'onViewClicked'");
    target.rlJiage = finder.castView(view, R.id.rl_jiage, "field 'rlJiage'", RelativeLayout.class);
    rlJiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five fields are read by intView and onViewClicked, so they must be bound before either
    // runs.
    target.duoduotuijianrecyclerview = finder.findRequiredViewAsType(source, R.id.duoduotuijianrecyclerview, "field 'duoduotuijianrecyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    target.imageXiaoliang = finder.findRequiredViewAsType(source, R.id.image_xiaoliang, "field 'imageXiaoliang'", ImageView.class);
    target.imageJiage = finder.findRequiredViewAsType(source, R.id.image_jiage, "field 'imageJiage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard makes unbind fail fast if it is called again after the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlFanhui = null;
    target.tvSousuo = null;
    target.rltitle = null;
    target.tvFenlei = null;
    target.tvZuixin = null;
    target.rlXiaoliang = null;
    target.rlJiage = null;
    target.duoduotuijianrecyclerview = null;
    target.smartfreshlayout = null;
    target.etSousuo = null;
    target.imageXiaoliang = null;
    target.imageJiage = null;

    // Clearing each listener drops the anonymous listener's reference to the activity held by the
    // view. The view reference itself is then released.
    rlFanhuiView.setOnClickListener(null);
    rlFanhuiView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    tvFenleiView.setOnClickListener(null);
    tvFenleiView = null;
    tvZuixinView.setOnClickListener(null);
    tvZuixinView = null;
    rlXiaoliangView.setOnClickListener(null);
    rlXiaoliangView = null;
    rlJiageView.setOnClickListener(null);
    rlJiageView = null;

    // Setting target to null marks the binding as cleared for the guard above.
    this.target = null;
  }
}
