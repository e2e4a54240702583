/*
 * Creates the TiXianFragment_ViewBinding for the fragment. Its unbind clears the bound view fields
 * again.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TiXianFragment_ViewBinder implements ViewBinder<TiXianFragment> {
  @Override
  public Unbinder bind(Finder finder, TiXianFragment target, Object source) {
    return new TiXianFragment_ViewBinding<>(target, finder, source);
  }
}
