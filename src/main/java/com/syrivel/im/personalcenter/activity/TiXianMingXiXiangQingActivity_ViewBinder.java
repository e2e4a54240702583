/*
 * Returns a TiXianMingXiXiangQingActivity_ViewBinding for the target, whose constructor looks up
 * every view field and wires both click listeners.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TiXianMingXiXiangQingActivity_ViewBinder implements ViewBinder<TiXianMingXiXiangQingActivity> {
  @Override
  public Unbinder bind(Finder finder, TiXianMingXiXiangQingActivity target, Object source) {
    return new TiXianMingXiXiangQingActivity_ViewBinding<>(target, finder, source);
  }
}
