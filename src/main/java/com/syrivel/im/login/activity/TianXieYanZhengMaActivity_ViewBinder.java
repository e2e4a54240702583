/*
 * Creates TianXieYanZhengMaActivity_ViewBinding for the given target, finder and source, returning
 * it as the Unbinder that later clears it.
 */
package com.syrivel.im.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TianXieYanZhengMaActivity_ViewBinder implements ViewBinder<TianXieYanZhengMaActivity> {
  @Override public Unbinder bind(Finder finder, TianXieYanZhengMaActivity target, Object source) {
    return new TianXieYanZhengMaActivity_ViewBinding<>(target, finder, source);
  }
}
