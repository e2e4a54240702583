/*
 * Binds the viewpager and rl fields of a DanChunLuJInChaKanTuPianActivity to the views with
 * matching ids in source, and unbind sets both back to null.
 */
package com.syrivel.im.personalcenter.activity;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class DanChunLuJInChaKanTuPianActivity_ViewBinding<T extends DanChunLuJInChaKanTuPianActivity> implements Unbinder {
  protected T target;

  public DanChunLuJInChaKanTuPianActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.rl = null;

    this.target = null;
  }
}
