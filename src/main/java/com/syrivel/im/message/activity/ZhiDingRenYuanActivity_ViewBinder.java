/*
 * Creates the binding object that wires ZhiDingRenYuanActivity's view fields and click handler;
 * the returned Unbinder undoes that wiring later.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhiDingRenYuanActivity_ViewBinder implements ViewBinder<ZhiDingRenYuanActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhiDingRenYuanActivity target, Object source) {
    return new ZhiDingRenYuanActivity_ViewBinding<>(target, finder, source);
  }
}
