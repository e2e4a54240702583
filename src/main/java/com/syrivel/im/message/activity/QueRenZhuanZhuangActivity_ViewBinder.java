/*
 * Hands ButterKnife a QueRenZhuanZhuangActivity_ViewBinding, which does the view lookups and click
 * wiring for the given activity.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueRenZhuanZhuangActivity_ViewBinder implements ViewBinder<QueRenZhuanZhuangActivity> {
  @Override
  public Unbinder bind(Finder finder, QueRenZhuanZhuangActivity target, Object source) {
    return new QueRenZhuanZhuangActivity_ViewBinding<>(target, finder, source);
  }
}
