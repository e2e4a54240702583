/*
 * Binds BianJiWoFaBuDeShangPingActivity by constructing its matching ViewBinding with the target,
 * finder and source. That ViewBinding is returned as the Unbinder that later clears those
 * bindings.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BianJiWoFaBuDeShangPingActivity_ViewBinder implements ViewBinder<BianJiWoFaBuDeShangPingActivity> {
  @Override
  public Unbinder bind(Finder finder, BianJiWoFaBuDeShangPingActivity target, Object source) {
    return new BianJiWoFaBuDeShangPingActivity_ViewBinding<>(target, finder, source);
  }
}
