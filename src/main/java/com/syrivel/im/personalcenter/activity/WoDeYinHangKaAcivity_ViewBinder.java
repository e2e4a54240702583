/*
 * Hands Butter Knife a new WoDeYinHangKaAcivity_ViewBinding for the given activity, finder and
 * view source, returned as its Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoDeYinHangKaAcivity_ViewBinder implements ViewBinder<WoDeYinHangKaAcivity> {
  @Override
  public Unbinder bind(Finder finder, WoDeYinHangKaAcivity target, Object source) {
    return new WoDeYinHangKaAcivity_ViewBinding<>(target, finder, source);
  }
}
