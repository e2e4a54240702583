/*
 * Lets ButterKnife bind YanZhengShouShiMiMaActivity by building a
 * YanZhengShouShiMiMaActivity_ViewBinding over the given source.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YanZhengShouShiMiMaActivity_ViewBinder implements ViewBinder<YanZhengShouShiMiMaActivity> {
  @Override public Unbinder bind(Finder finder, YanZhengShouShiMiMaActivity target, Object source) {
    return new YanZhengShouShiMiMaActivity_ViewBinding<>(target, finder, source);
  }
}
