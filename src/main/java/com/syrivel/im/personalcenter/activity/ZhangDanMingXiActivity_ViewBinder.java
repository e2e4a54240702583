/*
 * ButterKnife's entry point for ZhangDanMingXiActivity: bind hands the finder, activity and source
 * to a new ZhangDanMingXiActivity_ViewBinding, which does all lookups and later undoes them.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhangDanMingXiActivity_ViewBinder implements ViewBinder<ZhangDanMingXiActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhangDanMingXiActivity target, Object source) {
    return new ZhangDanMingXiActivity_ViewBinding<>(target, finder, source);
  }
}
