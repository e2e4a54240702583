/*
 * Creates a TouSuJuBaoActivity_ViewBinding for the given activity, finder and source view root,
 * and returns it as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TouSuJuBaoActivity_ViewBinder implements ViewBinder<TouSuJuBaoActivity> {
  @Override
  public Unbinder bind(Finder finder, TouSuJuBaoActivity target, Object source) {
    return new TouSuJuBaoActivity_ViewBinding<>(target, finder, source);
  }
}
