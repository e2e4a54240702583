/*
 * Gives ButterKnife a ZhuanZhuangActiviy_ViewBinding for the target activity, which does the
 * actual view lookups and click wiring.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhuanZhuangActiviy_ViewBinder implements ViewBinder<ZhuanZhuangActiviy> {
  @Override
  public Unbinder bind(Finder finder, ZhuanZhuangActiviy target, Object source) {
    return new ZhuanZhuangActiviy_ViewBinding<>(target, finder, source);
  }
}
