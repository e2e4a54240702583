/*
 * Butter Knife's entry point for the password screen: bind() creates the binding below, which
 * wires the views immediately and serves as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChongZhiShuRuZhiFuMiMaActivity_ViewBinder implements ViewBinder<ChongZhiShuRuZhiFuMiMaActivity> {
  @Override
  public Unbinder bind(Finder finder, ChongZhiShuRuZhiFuMiMaActivity target, Object source) {
    return new ChongZhiShuRuZhiFuMiMaActivity_ViewBinding<>(target, finder, source);
  }
}
