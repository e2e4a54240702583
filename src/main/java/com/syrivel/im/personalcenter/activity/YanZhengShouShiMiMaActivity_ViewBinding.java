/*
 * Fills YanZhengShouShiMiMaActivity's seven view fields from source by id and type, and unbind
 * sets them back to null. No click listeners are installed, so there is nothing else to undo.
 */
package com.syrivel.im.personalcenter.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syrivel.im.R;
import com.syrivel.im.shoushimima.widget.LockIndicator;

public class YanZhengShouShiMiMaActivity_ViewBinding<T extends YanZhengShouShiMiMaActivity> implements Unbinder {
  protected T target;

  public YanZhengShouShiMiMaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong class. For
    // example, lock_indicator must be a LockIndicator.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.lockIndicator = finder.findRequiredViewAsType(source, R.id.lock_indicator, "field 'lockIndicator'", LockIndicator.class);
    target.textTip = finder.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    target.gestureTipLayout = finder.findRequiredViewAsType(source, R.id.gesture_tip_layout, "field 'gestureTipLayout'", LinearLayout.class);
    target.gestureContainer = finder.findRequiredViewAsType(source, R.id.gesture_container, "field 'gestureContainer'", FrameLayout.class);
    target.textReset = finder.findRequiredViewAsType(source, R.id.text_reset, "field 'textReset'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rltitle = null;
    target.lockIndicator = null;
    target.textTip = null;
    target.gestureTipLayout = null;
    target.gestureContainer = null;
    target.textReset = null;

    this.target = null;
  }
}
