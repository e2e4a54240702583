/*
 * Entry point ButterKnife uses to bind LeiBieLiebiaoActivity: it builds the binding object, which
 * performs all view lookups and listener wiring.
 */
package com.syrivel.im.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeiBieLiebiaoActivity_ViewBinder implements ViewBinder<LeiBieLiebiaoActivity> {
  @Override
  public Unbinder bind(Finder finder, LeiBieLiebiaoActivity target, Object source) {
    return new LeiBieLiebiaoActivity_ViewBinding<>(target, finder, source);
  }
}
