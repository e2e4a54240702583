/*
 * Connects ButterKnife to ShiMingRenZhengYiRenZhengActivity: bind creates the binding object that
 * sets its view fields and click listeners, and returns it as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShiMingRenZhengYiRenZhengActivity_ViewBinder implements ViewBinder<ShiMingRenZhengYiRenZhengActivity> {
  @Override public Unbinder bind(Finder finder, ShiMingRenZhengYiRenZhengActivity target, Object source) {
    return new ShiMingRenZhengYiRenZhengActivity_ViewBinding<>(target, finder, source);
  }
}
