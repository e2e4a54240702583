/*
 * Butter Knife view binder for WoDeShouChangWenZiFragment: bind builds that fragment's ViewBinding
 * and returns it as the Unbinder.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoDeShouChangWenZiFragment_ViewBinder implements ViewBinder<WoDeShouChangWenZiFragment> {
  @Override
  public Unbinder bind(Finder finder, WoDeShouChangWenZiFragment target, Object source) {
    return new WoDeShouChangWenZiFragment_ViewBinding<>(target, finder, source);
  }
}
