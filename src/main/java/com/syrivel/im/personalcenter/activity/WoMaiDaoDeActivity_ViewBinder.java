/*
 * Hands Butter Knife a new WoMaiDaoDeActivity_ViewBinding for the given activity, finder and view
 * source, returned as its Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoMaiDaoDeActivity_ViewBinder implements ViewBinder<WoMaiDaoDeActivity> {
  @Override
  public Unbinder bind(Finder finder, WoMaiDaoDeActivity target, Object source) {
    return new WoMaiDaoDeActivity_ViewBinding<>(target, finder, source);
  }
}
