/*
 * Creates a DanLiaoActivity_ViewBinding for the given activity and view source and returns it as
 * the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DanLiaoActivity_ViewBinder implements ViewBinder<DanLiaoActivity> {
  @Override
  public Unbinder bind(Finder finder, DanLiaoActivity target, Object source) {
    return new DanLiaoActivity_ViewBinding<>(target, finder, source);
  }
}
