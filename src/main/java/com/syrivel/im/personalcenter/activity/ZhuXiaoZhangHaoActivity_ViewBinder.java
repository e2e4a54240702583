/*
 * Hands ButterKnife a binding for ZhuXiaoZhangHaoActivity: bind only builds
 * ZhuXiaoZhangHaoActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhuXiaoZhangHaoActivity_ViewBinder implements ViewBinder<ZhuXiaoZhangHaoActivity> {
  @Override public Unbinder bind(Finder finder, ZhuXiaoZhangHaoActivity target, Object source) {
    return new ZhuXiaoZhangHaoActivity_ViewBinding<>(target, finder, source);
  }
}
