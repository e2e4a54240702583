/*
 * Creates the view binding for SheZhiJiaoYiMIMaActivity and returns it as the Unbinder that later
 * clears those bindings.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SheZhiJiaoYiMIMaActivity_ViewBinder implements ViewBinder<SheZhiJiaoYiMIMaActivity> {
  @Override
  public Unbinder bind(Finder finder, SheZhiJiaoYiMIMaActivity target, Object source) {
    return new SheZhiJiaoYiMIMaActivity_ViewBinding<>(target, finder, source);
  }
}
