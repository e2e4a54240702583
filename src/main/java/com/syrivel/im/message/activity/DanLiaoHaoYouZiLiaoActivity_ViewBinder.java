/*
 * Lets ButterKnife bind a DanLiaoHaoYouZiLiaoActivity by building its ViewBinding, which it
 * returns as the Unbinder for a later unbind.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DanLiaoHaoYouZiLiaoActivity_ViewBinder implements ViewBinder<DanLiaoHaoYouZiLiaoActivity> {
  @Override
  public Unbinder bind(Finder finder, DanLiaoHaoYouZiLiaoActivity target, Object source) {
    return new DanLiaoHaoYouZiLiaoActivity_ViewBinding<>(target, finder, source);
  }
}
