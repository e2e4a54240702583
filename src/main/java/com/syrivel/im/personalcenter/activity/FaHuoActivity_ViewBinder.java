/*
 * Gives ButterKnife a FaHuoActivity_ViewBinding for the activity and view source, returned as the
 * Unbinder that later clears it.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaHuoActivity_ViewBinder implements ViewBinder<FaHuoActivity> {
  @Override
  public Unbinder bind(final Finder finder, final FaHuoActivity target, Object source) {
    return new FaHuoActivity_ViewBinding<>(target, finder, source);
  }
}
