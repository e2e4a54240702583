/*
 * Hands ButterKnife a YaoQingHaoYouJinQunActivity_ViewBinding for each YaoQingHaoYouJinQunActivity
 * it binds, returned as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YaoQingHaoYouJinQunActivity_ViewBinder implements ViewBinder<YaoQingHaoYouJinQunActivity> {
  @Override
  public Unbinder bind(Finder finder, YaoQingHaoYouJinQunActivity target, Object source) {
    return new YaoQingHaoYouJinQunActivity_ViewBinding<>(target, finder, source);
  }
}
