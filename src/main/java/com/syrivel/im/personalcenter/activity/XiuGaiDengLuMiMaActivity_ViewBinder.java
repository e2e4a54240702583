/*
 * Gives ButterKnife a XiuGaiDengLuMiMaActivity_ViewBinding for the target activity. The Unbinder
 * it returns later clears those bindings.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiuGaiDengLuMiMaActivity_ViewBinder implements ViewBinder<XiuGaiDengLuMiMaActivity> {
  @Override public Unbinder bind(Finder finder, XiuGaiDengLuMiMaActivity target, Object source) {
    return new XiuGaiDengLuMiMaActivity_ViewBinding<>(target, finder, source);
  }
}
