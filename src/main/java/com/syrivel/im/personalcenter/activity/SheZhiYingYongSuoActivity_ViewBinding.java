/*
 * Looks up each of SheZhiYingYongSuoActivity's views by id in source and assigns them to its
 * package-visible fields. It also wires the back area's click to onViewClicked. Every lookup is
 * required, so a missing id or a wrong view type fails during binding. unbind clears all fields
 * and the click listener and may succeed only once.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;
import com.syrivel.im.shoushimima.widget.LockIndicator;

public class SheZhiYingYongSuoActivity_ViewBinding<T extends SheZhiYingYongSuoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back area view so unbind can remove its click listener.
   */
  private View view2131231513;

  public SheZhiYingYongSuoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imageFanhui = finder.findRequiredViewAsType(source, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.lockIndicator = finder.findRequiredViewAsType(source, R.id.lock_indicator, "field 'lockIndicator'", LockIndicator.class);
    target.textTip = finder.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    target.gestureTipLayout = finder.findRequiredViewAsType(source, R.id.gesture_tip_layout, "field 'gestureTipLayout'", LinearLayout.class);
    target.gestureContainer = finder.findRequiredViewAsType(source, R.id.gesture_container, "field 'gestureContainer'", FrameLayout.class);
    target.textReset = finder.findRequiredViewAsType(source, R.id.text_reset, "field 'textReset'", TextView.class);
    // The back area is assigned to rlFanhui and given a debounced listener, which drops repeated
    // quick taps, that calls onViewClicked to finish the activity.
    view = finder.findRequiredView(source, R.id.rl_fanhui, "field 'rlFanhui' and method 'onViewClicked'");
    target.rlFanhui = finder.castView(view, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    view2131231513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so unbind must be called at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.lockIndicator = null;
    target.textTip = null;
    target.gestureTipLayout = null;
    target.gestureContainer = null;
    target.textReset = null;
    target.rlFanhui = null;

    // Removing the listener drops the anonymous click handler, which holds a reference to the
    // activity.
    view2131231513.setOnClickListener(null);
    view2131231513 = null;

    this.target = null;
  }
}
