/*
 * Entry point ButterKnife uses to bind XiaoZhuShouXiangQingActivity: bind only constructs the
 * ViewBinding, which performs the lookups and also serves as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiaoZhuShouXiangQingActivity_ViewBinder implements ViewBinder<XiaoZhuShouXiangQingActivity> {
  @Override
  public Unbinder bind(Finder finder, XiaoZhuShouXiangQingActivity target, Object source) {
    return new XiaoZhuShouXiangQingActivity_ViewBinding<>(target, finder, source);
  }
}
