/*
 * Hands ButterKnife a new XuanZheMingPiaActivity_ViewBinding for the given activity and view
 * source, returned as its Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XuanZheMingPiaActivity_ViewBinder implements ViewBinder<XuanZheMingPiaActivity> {
  @Override
  public Unbinder bind(Finder finder, XuanZheMingPiaActivity target, Object source) {
    return new XuanZheMingPiaActivity_ViewBinding<>(target, finder, source);
  }
}
