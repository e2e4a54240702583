/*
 * Hands ButterKnife a QieHuanZhiFuFangShiActivity_ViewBinding built for the given target and view
 * source.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QieHuanZhiFuFangShiActivity_ViewBinder implements ViewBinder<QieHuanZhiFuFangShiActivity> {
  @Override
  public Unbinder bind(Finder finder, QieHuanZhiFuFangShiActivity target, Object source) {
    return new QieHuanZhiFuFangShiActivity_ViewBinding<>(target, finder, source);
  }
}
