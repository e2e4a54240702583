/*
 * Creates a DaShangFaHongBaoHuoZhiFuMiMaActivity_ViewBinding for the target, which does the view
 * lookups and click wiring and is returned as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DaShangFaHongBaoHuoZhiFuMiMaActivity_ViewBinder implements ViewBinder<DaShangFaHongBaoHuoZhiFuMiMaActivity> {
  @Override
  public Unbinder bind(Finder finder, DaShangFaHongBaoHuoZhiFuMiMaActivity target, Object source) {
    return new DaShangFaHongBaoHuoZhiFuMiMaActivity_ViewBinding<>(target, finder, source);
  }
}
