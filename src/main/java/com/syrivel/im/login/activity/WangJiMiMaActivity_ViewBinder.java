/*
 * Entry point ButterKnife uses for WangJiMiMaActivity: each bind call creates a new
 * WangJiMiMaActivity_ViewBinding and returns it as the Unbinder.
 */
package com.syrivel.im.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WangJiMiMaActivity_ViewBinder implements ViewBinder<WangJiMiMaActivity> {
  @Override
  public Unbinder bind(Finder finder, WangJiMiMaActivity target, Object source) {
    return new WangJiMiMaActivity_ViewBinding<>(target, finder, source);
  }
}
