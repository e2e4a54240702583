/*
 * Creates a FaHongBaoActivity_ViewBinding for FaHongBaoActivity from the given target, finder and
 * source.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaHongBaoActivity_ViewBinder implements ViewBinder<FaHongBaoActivity> {
  @Override
  public Unbinder bind(Finder finder, FaHongBaoActivity target, Object source) {
    return new FaHongBaoActivity_ViewBinding<>(target, finder, source);
  }
}
