/*
 * Supplies ButterKnife with a factory that, given a finder, a ChuRangXianWUActivity and a view
 * source, returns the binding that unbinds them.
 */
package com.syrivel.im.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChuRangXianWUActivity_ViewBinder implements ViewBinder<ChuRangXianWUActivity> {
  @Override
  public Unbinder bind(Finder finder, ChuRangXianWUActivity target, Object source) {
    return new ChuRangXianWUActivity_ViewBinding<>(target, finder, source);
  }
}
