/*
 * Connects ButterKnife to ShiMingRenZhengActivity: bind builds the binding that fills its view
 * fields and click handlers, and returns it as the Unbinder that releases them.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShiMingRenZhengActivity_ViewBinder implements ViewBinder<ShiMingRenZhengActivity> {
  @Override public Unbinder bind(Finder finder, ShiMingRenZhengActivity target, Object source) {
    return new ShiMingRenZhengActivity_ViewBinding<>(target, finder, source);
  }
}
