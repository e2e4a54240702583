/*
 * Hands ButterKnife a HongBaoXiangQingActivity_ViewBinding for the target, which looks up the
 * views, wires the clicks and is returned as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HongBaoXiangQingActivity_ViewBinder implements ViewBinder<HongBaoXiangQingActivity> {
  @Override
  public Unbinder bind(Finder finder, HongBaoXiangQingActivity target, Object source) {
    return new HongBaoXiangQingActivity_ViewBinding<>(target, finder, source);
  }
}
