/*
 * Lets ButterKnife bind a BeiYiChuQunFragment: bind wraps the target, finder and source in a new
 * BeiYiChuQunFragment_ViewBinding and returns it as the Unbinder.
 */
package com.syrivel.im.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeiYiChuQunFragment_ViewBinder implements ViewBinder<BeiYiChuQunFragment> {
  @Override
  public Unbinder bind(Finder finder, BeiYiChuQunFragment target, Object source) {
    return new BeiYiChuQunFragment_ViewBinding<>(target, finder, source);
  }
}
