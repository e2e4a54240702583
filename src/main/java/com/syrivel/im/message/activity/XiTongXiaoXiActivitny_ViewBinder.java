/*
 * Lets ButterKnife bind XiTongXiaoXiActivitny by creating a XiTongXiaoXiActivitny_ViewBinding for
 * the target and source; unbinding goes through the returned object.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiTongXiaoXiActivitny_ViewBinder implements ViewBinder<XiTongXiaoXiActivitny> {
  @Override
  public Unbinder bind(Finder finder, XiTongXiaoXiActivitny target, Object source) {
    return new XiTongXiaoXiActivitny_ViewBinding<>(target, finder, source);
  }
}
