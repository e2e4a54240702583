/*
 * Butter Knife's entry for WoDeShouChangActivity: bind constructs a
 * WoDeShouChangActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoDeShouChangActivity_ViewBinder implements ViewBinder<WoDeShouChangActivity> {
  @Override public Unbinder bind(Finder finder, WoDeShouChangActivity target, Object source) {
    return new WoDeShouChangActivity_ViewBinding<>(target, finder, source);
  }
}
