/*
 * Creates a MuchFragment_ViewBinding for a target fragment and source, and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.syrivel.im.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MuchFragment_ViewBinder implements ViewBinder<MuchFragment> {
  @Override
  public Unbinder bind(Finder finder, MuchFragment target, Object source) {
    return new MuchFragment_ViewBinding<>(target, finder, source);
  }
}
