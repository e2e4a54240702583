/*
 * Gives ButterKnife a DaShangFaHongBaoActivity_ViewBinding for the target activity to assign its
 * views and click handlers.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DaShangFaHongBaoActivity_ViewBinder implements ViewBinder<DaShangFaHongBaoActivity> {
  @Override
  public Unbinder bind(Finder finder, DaShangFaHongBaoActivity target, Object source) {
    return new DaShangFaHongBaoActivity_ViewBinding<>(target, finder, source);
  }
}
