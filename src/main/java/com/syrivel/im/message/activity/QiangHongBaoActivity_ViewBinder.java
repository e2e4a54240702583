/*
 * Hands ButterKnife a QiangHongBaoActivity_ViewBinding built for the given target and view source.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QiangHongBaoActivity_ViewBinder implements ViewBinder<QiangHongBaoActivity> {
  @Override
  public Unbinder bind(Finder finder, QiangHongBaoActivity target, Object source) {
    return new QiangHongBaoActivity_ViewBinding<>(target, finder, source);
  }
}
