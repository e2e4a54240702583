/*
 * Connects the views of a QunLiaoActivity layout to twenty fields of that activity and routes
 * clicks on nine of them to its onViewClicked method. The constructor does every lookup at once
 * from the given source through the ButterKnife Finder, assigning the target fields and keeping a
 * private reference to each clickable view. unbind() reverses this in two passes: it nulls the
 * twenty fields, then detaches the nine listeners through the kept references, and finally drops
 * the target. Because of that last step, unbind() may run at most once per binding.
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
import com.syrivel.im.utils.MarqueeTextView;

/**
 * T may be QunLiaoActivity or any subclass; the fields this class writes must not be private,
 * because it assigns them directly from outside the activity.
 */
public class QunLiaoActivity_ViewBinding<T extends QunLiaoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null here is what unbind() uses
   * to detect a second call.
   */
  protected T target;

  /**
   * Each ...ViewRef field keeps one clickable view after its target field is cleared, because
   * unbind() nulls the target fields first and still needs these views to remove their listeners.
   */
  private View imageFanhuiViewRef;

  private View tvQueding1ViewRef;

  private View imageyuyingViewRef;

  private View biaoqingViewRef;

  private View imagejiahaoViewRef;

  private View tvFasongViewRef;

  private View tvGonggaoViewRef;

  private View rlKongbaoViewRef;

  private View llGuanbigonggaoViewRef;

  /**
   * Binds eagerly. findRequiredView throws IllegalStateException quoting the description if an id
   * is absent from source, and castView does the same if the view is not of the requested class.
   * target is final because every anonymous listener below captures it.
   */
  public QunLiaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into the target field and also
    // kept in its ViewRef.
    View view;
    // Clickable views follow four steps: look up, cast into the field, keep the reference, attach
    // a listener. The description names both the field and onViewClicked, so a missing id reports
    // both uses.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiViewRef = view;
    // The debouncing listener ignores a repeat click that arrives before the earlier one has been
    // dispatched, then calls doClick, so a quick double tap on image_fanhui reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, so onViewClicked receives all nine
        // kinds of click and must tell them apart by the view, e.g. v.getId() == R.id.image_fanhui
        // for this one.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'", ImageView.class);
    tvQueding1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no reference, since there is no listener to remove later.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.imageyuying, "field 'imageyuying' and method 'onViewClicked'");
    target.imageyuying = finder.castView(view, R.id.imageyuying, "field 'imageyuying'", ImageView.class);
    imageyuyingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContext = finder.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    view = finder.findRequiredView(source, R.id.biaoqing, "field 'biaoqing' and method 'onViewClicked'");
    target.biaoqing = finder.castView(view, R.id.biaoqing, "field 'biaoqing'", ImageView.class);
    biaoqingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imagejiahao, "field 'imagejiahao' and method 'onViewClicked'");
    target.imagejiahao = finder.castView(view, R.id.imagejiahao, "field 'imagejiahao'", ImageView.class);
    imagejiahaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fasong, "field 'tvFasong' and method 'onViewClicked'");
    target.tvFasong = finder.castView(view, R.id.tv_fasong, "field 'tvFasong'", TextView.class);
    tvFasongViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layEdit = finder.findRequiredViewAsType(source, R.id.lay_edit, "field 'layEdit'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.tv_gonggao, "field 'tvGonggao' and method 'onViewClicked'");
    // castView checks this view against MarqueeTextView, so the layout must declare that class, or
    // a subclass of it, for tv_gonggao rather than a plain TextView.
    target.tvGonggao = finder.castView(view, R.id.tv_gonggao, "field 'tvGonggao'", MarqueeTextView.class);
    tvGonggaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_kongbao, "field 'rlKongbao' and method 'onViewClicked'");
    target.rlKongbao = finder.castView(view, R.id.rl_kongbao, "field 'rlKongbao'", RelativeLayout.class);
    rlKongbaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContext = finder.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.llZhezhao = finder.findRequiredViewAsType(source, R.id.ll_zhezhao, "field 'llZhezhao'", LinearLayout.class);
    target.llGongnenngkuan = finder.findRequiredViewAsType(source, R.id.ll_gongnenngkuan, "field 'llGongnenngkuan'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_guanbigonggao, "field 'llGuanbigonggao' and method 'onViewClicked'");
    target.llGuanbigonggao = finder.castView(view, R.id.ll_guanbigonggao, "field 'llGuanbigonggao'", RelativeLayout.class);
    llGuanbigonggaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGonggao = finder.findRequiredViewAsType(source, R.id.ll_gonggao, "field 'llGonggao'", LinearLayout.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException with the message
   * below.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This pass only drops the activity's references to its views; the views keep their listeners
    // until the pass after it.
    target.imageFanhui = null;
    target.tvQueding = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.smartfreshlayout = null;
    target.imageyuying = null;
    target.etContext = null;
    target.biaoqing = null;
    target.imagejiahao = null;
    target.tvFasong = null;
    target.idContent = null;
    target.tvName = null;
    target.layEdit = null;
    target.tvGonggao = null;
    target.rlKongbao = null;
    target.tvContext = null;
    target.llZhezhao = null;
    target.llGongnenngkuan = null;
    target.llGuanbigonggao = null;
    target.llGonggao = null;

    // Each listener holds target through its anonymous class, so a view left with its listener
    // would keep the activity reachable. Each listener is removed through its kept reference, and
    // the reference is then dropped.
    imageFanhuiViewRef.setOnClickListener(null);
    imageFanhuiViewRef = null;
    tvQueding1ViewRef.setOnClickListener(null);
    tvQueding1ViewRef = null;
    imageyuyingViewRef.setOnClickListener(null);
    imageyuyingViewRef = null;
    biaoqingViewRef.setOnClickListener(null);
    biaoqingViewRef = null;
    imagejiahaoViewRef.setOnClickListener(null);
    imagejiahaoViewRef = null;
    tvFasongViewRef.setOnClickListener(null);
    tvFasongViewRef = null;
    tvGonggaoViewRef.setOnClickListener(null);
    tvGonggaoViewRef = null;
    rlKongbaoViewRef.setOnClickListener(null);
    rlKongbaoViewRef = null;
    llGuanbigonggaoViewRef.setOnClickListener(null);
    llGuanbigonggaoViewRef = null;

    // Cleared last, which turns the null check at the top into a once-only guard.
    this.target = null;
  }
}
