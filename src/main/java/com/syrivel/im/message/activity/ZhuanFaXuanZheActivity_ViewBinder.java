/*
 * Creates the binding object that wires ZhuanFaXuanZheActivity's view fields and click handler;
 * the returned Unbinder undoes that wiring later.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhuanFaXuanZheActivity_ViewBinder implements ViewBinder<ZhuanFaXuanZheActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhuanFaXuanZheActivity target, Object source) {
    return new ZhuanFaXuanZheActivity_ViewBinding<>(target, finder, source);
  }
}
