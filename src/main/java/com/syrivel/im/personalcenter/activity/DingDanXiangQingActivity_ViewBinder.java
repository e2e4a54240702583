/*
 * Gives ButterKnife a DingDanXiangQingActivity_ViewBinding for the activity and view source; its
 * Unbinder later clears those bindings.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DingDanXiangQingActivity_ViewBinder implements ViewBinder<DingDanXiangQingActivity> {
  @Override
  public Unbinder bind(final Finder finder, final DingDanXiangQingActivity target, Object source) {
    return new DingDanXiangQingActivity_ViewBinding<>(target, finder, source);
  }
}
