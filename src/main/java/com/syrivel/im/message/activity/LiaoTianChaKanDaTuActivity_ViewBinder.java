/*
 * Creates a LiaoTianChaKanDaTuActivity_ViewBinding for the given Finder, activity and source; all
 * lookups and listener setup happen in that constructor.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiaoTianChaKanDaTuActivity_ViewBinder implements ViewBinder<LiaoTianChaKanDaTuActivity> {
  @Override
  public Unbinder bind(Finder finder, LiaoTianChaKanDaTuActivity target, Object source) {
    return new LiaoTianChaKanDaTuActivity_ViewBinding<>(target, finder, source);
  }
}
