/*
 * Creates a TouSuActvivty_ViewBinding for the given activity, finder and source view root, and
 * returns it as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TouSuActvivty_ViewBinder implements ViewBinder<TouSuActvivty> {
  @Override
  public Unbinder bind(Finder finder, TouSuActvivty target, Object source) {
    return new TouSuActvivty_ViewBinding<>(target, finder, source);
  }
}
