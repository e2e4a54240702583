/*
 * Looks up the pager and the rl view in source and stores them in the activity's viewpager and rl
 * fields. Clicks on rl go to onViewClicked through a DebouncingOnClickListener, which drops rapid
 * repeat taps. unbind undoes this: it nulls both fields, detaches the listener and clears target.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class LiaoTianChaKanDaTuActivity_ViewBinding<T extends LiaoTianChaKanDaTuActivity> implements Unbinder {
  protected T target;

  private View viewRl;

  public LiaoTianChaKanDaTuActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    viewRl = view;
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
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.rl = null;

    viewRl.setOnClickListener(null);
    viewRl = null;

    this.target = null;
  }
}
