/*
 * Connects ButterKnife's bind call for ChuShouZhongFragment to a new
 * ChuShouZhongFragment_ViewBinding, which does the actual view lookups.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChuShouZhongFragment_ViewBinder implements ViewBinder<ChuShouZhongFragment> {
  @Override
  public Unbinder bind(Finder finder, ChuShouZhongFragment target, Object source) {
    return new ChuShouZhongFragment_ViewBinding<>(target, finder, source);
  }
}
