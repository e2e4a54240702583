/*
 * Creates the help-list activity's ViewBinding over the given source and returns it as the
 * Unbinder that later releases the bound views.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BangZhuActivity_ViewBinder implements ViewBinder<BangZhuActivity> {
  @Override
  public Unbinder bind(Finder finder, BangZhuActivity target, Object source) {
    return new BangZhuActivity_ViewBinding<>(target, finder, source);
  }
}
