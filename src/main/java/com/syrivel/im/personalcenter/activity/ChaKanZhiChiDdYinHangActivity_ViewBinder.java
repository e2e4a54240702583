/*
 * Entry point ButterKnife uses for ChaKanZhiChiDdYinHangActivity: bind builds a
 * ChaKanZhiChiDdYinHangActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChaKanZhiChiDdYinHangActivity_ViewBinder implements ViewBinder<ChaKanZhiChiDdYinHangActivity> {
  @Override public Unbinder bind(Finder finder, ChaKanZhiChiDdYinHangActivity target, Object source) {
    return new ChaKanZhiChiDdYinHangActivity_ViewBinding<>(target, finder, source);
  }
}
