/*
 * Gives ButterKnife the entry point that creates a TiXianActivity_ViewBinding for an activity and
 * its view source.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TiXianActivity_ViewBinder implements ViewBinder<TiXianActivity> {
  @Override public Unbinder bind(Finder finder, TiXianActivity target, Object source) {
    return new TiXianActivity_ViewBinding<>(target, finder, source);
  }
}
