/*
 * Entry point ButterKnife uses to bind ShangPingTuPianXianShiActivity: it creates the binding
 * object for the given activity and view source.
 */
package com.syrivel.im.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShangPingTuPianXianShiActivity_ViewBinder implements ViewBinder<ShangPingTuPianXianShiActivity> {
  @Override
  public Unbinder bind(Finder finder, ShangPingTuPianXianShiActivity target, Object source) {
    return new ShangPingTuPianXianShiActivity_ViewBinding<>(target, finder, source);
  }
}
