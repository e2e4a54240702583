/*
 * Hands ButterKnife a binding for ZhuXiaoZhangHaoDuanXinQueRenActivity: bind only creates
 * ZhuXiaoZhangHaoDuanXinQueRenActivity_ViewBinding, whose constructor does every lookup and which
 * is returned as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhuXiaoZhangHaoDuanXinQueRenActivity_ViewBinder implements ViewBinder<ZhuXiaoZhangHaoDuanXinQueRenActivity> {
  @Override public Unbinder bind(Finder finder, ZhuXiaoZhangHaoDuanXinQueRenActivity target, Object source) {
    return new ZhuXiaoZhangHaoDuanXinQueRenActivity_ViewBinding<>(target, finder, source);
  }
}
