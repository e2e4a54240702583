/*
 * Binds the fragment's views by constructing its ViewBinding, whose constructor performs the
 * lookups; the returned Unbinder clears them later.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoMaiDaoDeDaiShouHuoFragment_ViewBinder implements ViewBinder<WoMaiDaoDeDaiShouHuoFragment> {
  @Override
  public Unbinder bind(Finder finder, WoMaiDaoDeDaiShouHuoFragment target, Object source) {
    return new WoMaiDaoDeDaiShouHuoFragment_ViewBinding<>(target, finder, source);
  }
}
