/*
 * Lets ButterKnife bind WoDeQunLiaoActivity by creating a WoDeQunLiaoActivity_ViewBinding for the
 * target and source; unbinding goes through the returned object.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoDeQunLiaoActivity_ViewBinder implements ViewBinder<WoDeQunLiaoActivity> {
  @Override
  public Unbinder bind(Finder finder, WoDeQunLiaoActivity target, Object source) {
    return new WoDeQunLiaoActivity_ViewBinding<>(target, finder, source);
  }
}
