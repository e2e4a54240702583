/*
 * Builds a CHongZhiDengLuMiMaActivity_ViewBinding for the given target and source, and returns it
 * as the Unbinder used later to release those bindings.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CHongZhiDengLuMiMaActivity_ViewBinder implements ViewBinder<CHongZhiDengLuMiMaActivity> {
  @Override
  public Unbinder bind(Finder finder, CHongZhiDengLuMiMaActivity target, Object source) {
    return new CHongZhiDengLuMiMaActivity_ViewBinding<>(target, finder, source);
  }
}
