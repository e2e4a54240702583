/*
 * Gives ButterKnife.bind a factory for FaHongBaoHuoZhiFuMiMaActivity: bind wraps target, finder
 * and source in a new binding and returns it as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaHongBaoHuoZhiFuMiMaActivity_ViewBinder implements ViewBinder<FaHongBaoHuoZhiFuMiMaActivity> {
  @Override public Unbinder bind(final Finder finder, final FaHongBaoHuoZhiFuMiMaActivity target,
      Object source) {
    return new FaHongBaoHuoZhiFuMiMaActivity_ViewBinding<>(target, finder, source);
  }
}
