/*
 * Supplies ButterKnife's binding for ShangPingXiangQingActivity by creating a
 * ShangPingXiangQingActivity_ViewBinding over the given finder and source.
 */
package com.syrivel.im.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShangPingXiangQingActivity_ViewBinder implements ViewBinder<ShangPingXiangQingActivity> {
  @Override
  public Unbinder bind(Finder finder, ShangPingXiangQingActivity target, Object source) {
    return new ShangPingXiangQingActivity_ViewBinding<>(target, finder, source);
  }
}
