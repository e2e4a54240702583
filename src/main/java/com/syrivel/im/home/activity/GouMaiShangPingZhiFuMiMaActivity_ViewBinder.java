/*
 * Builds the binding object for a GouMaiShangPingZhiFuMiMaActivity, handing over ButterKnife's
 * finder and the view source it searches.
 */
package com.syrivel.im.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GouMaiShangPingZhiFuMiMaActivity_ViewBinder implements ViewBinder<GouMaiShangPingZhiFuMiMaActivity> {
  @Override
  public Unbinder bind(Finder finder, GouMaiShangPingZhiFuMiMaActivity target, Object source) {
    return new GouMaiShangPingZhiFuMiMaActivity_ViewBinding<>(target, finder, source);
  }
}
