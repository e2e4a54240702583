/*
 * Entry point ButterKnife uses to bind WoMaiDaoDeTuiKuanFragment; bind returns the binding object,
 * which also serves as the Unbinder.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoMaiDaoDeTuiKuanFragment_ViewBinder implements ViewBinder<WoMaiDaoDeTuiKuanFragment> {
  @Override
  public Unbinder bind(Finder finder, WoMaiDaoDeTuiKuanFragment target, Object source) {
    return new WoMaiDaoDeTuiKuanFragment_ViewBinding<>(target, finder, source);
  }
}
