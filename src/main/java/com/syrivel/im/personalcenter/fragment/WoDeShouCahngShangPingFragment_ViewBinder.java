/*
 * Butter Knife view binder for WoDeShouCahngShangPingFragment: bind builds that fragment's
 * ViewBinding and returns it as the Unbinder.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoDeShouCahngShangPingFragment_ViewBinder implements ViewBinder<WoDeShouCahngShangPingFragment> {
  @Override
  public Unbinder bind(Finder finder, WoDeShouCahngShangPingFragment target, Object source) {
    return new WoDeShouCahngShangPingFragment_ViewBinding<>(target, finder, source);
  }
}
