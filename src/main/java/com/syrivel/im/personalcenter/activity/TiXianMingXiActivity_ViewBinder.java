/*
 * Returns a TiXianMingXiActivity_ViewBinding for the target, whose constructor does all the view
 * lookups and click wiring.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TiXianMingXiActivity_ViewBinder implements ViewBinder<TiXianMingXiActivity> {
  @Override
  public Unbinder bind(Finder finder, TiXianMingXiActivity target, Object source) {
    return new TiXianMingXiActivity_ViewBinding<>(target, finder, source);
  }
}
