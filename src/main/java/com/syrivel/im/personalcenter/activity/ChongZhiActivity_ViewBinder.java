/*
 * ButterKnife entry point for ChongZhiActivity: bind hands target, finder and source to a new
 * ChongZhiActivity_ViewBinding and returns it as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChongZhiActivity_ViewBinder implements ViewBinder<ChongZhiActivity> {
  @Override public Unbinder bind(Finder finder, ChongZhiActivity target, Object source) {
    return new ChongZhiActivity_ViewBinding<>(target, finder, source);
  }
}
