/*
 * Creates the update-detail activity's ViewBinding over the given source and returns it as the
 * Unbinder that later releases those views and listeners.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BanBeanGengXinXiangQingActivity_ViewBinder implements ViewBinder<BanBeanGengXinXiangQingActivity> {
  @Override
  public Unbinder bind(Finder finder, BanBeanGengXinXiangQingActivity target, Object source) {
    return new BanBeanGengXinXiangQingActivity_ViewBinding<>(target, finder, source);
  }
}
