/*
 * Creates the view binding for FaBuQunGongGaoActivity from the given target, finder and source.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaBuQunGongGaoActivity_ViewBinder implements ViewBinder<FaBuQunGongGaoActivity> {
  @Override
  public Unbinder bind(Finder finder, FaBuQunGongGaoActivity target, Object source) {
    return new FaBuQunGongGaoActivity_ViewBinding<>(target, finder, source);
  }
}
