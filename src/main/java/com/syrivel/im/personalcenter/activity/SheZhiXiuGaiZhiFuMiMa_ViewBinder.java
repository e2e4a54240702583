/*
 * Creates the view binding for SheZhiXiuGaiZhiFuMiMa and returns it as the Unbinder that later
 * clears those bindings.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SheZhiXiuGaiZhiFuMiMa_ViewBinder implements ViewBinder<SheZhiXiuGaiZhiFuMiMa> {
  @Override
  public Unbinder bind(Finder finder, SheZhiXiuGaiZhiFuMiMa target, Object source) {
    return new SheZhiXiuGaiZhiFuMiMa_ViewBinding<>(target, finder, source);
  }
}
