/*
 * Assigns SettingGestureActivity's tip label, pattern pad and indicator from the layout, and
 * clears them on unbind(). It sets no click listeners, because the activity attaches its own
 * pattern listener to the pad.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.syrivel.im.R;

public class SettingGestureActivity_ViewBinding implements Unbinder {
  private SettingGestureActivity target;

  @UiThread
  public SettingGestureActivity_ViewBinding(SettingGestureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so a layout
    // mismatch fails at bind time.
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    target.lockView = Utils.castView(Utils.findRequiredView(source, R.id.lockView, "field 'lockView'"), R.id.lockView, "field 'lockView'", PatternLockerView.class);
    target.indicatorView = Utils.castView(Utils.findRequiredView(source, R.id.indicatorView, "field 'indicatorView'"), R.id.indicatorView, "field 'indicatorView'", PatternIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingGestureActivity target = this.target;
    // A second unbind() throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.lockView = null;
    target.indicatorView = null;
  }
}
