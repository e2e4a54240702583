/*
 * ButterKnife entry point for this activity. It just builds the _ViewBinding, which sets up the
 * lookups and listeners and serves as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YIJianHuanQunYingXiaoZhuShouActivity_ViewBinder implements ViewBinder<YIJianHuanQunYingXiaoZhuShouActivity> {
  @Override
  public Unbinder bind(Finder finder, YIJianHuanQunYingXiaoZhuShouActivity target, Object source) {
    return new YIJianHuanQunYingXiaoZhuShouActivity_ViewBinding<>(target, finder, source);
  }
}
