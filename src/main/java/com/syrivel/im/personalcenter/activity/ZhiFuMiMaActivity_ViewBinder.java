/*
 * bind creates a ZhiFuMiMaActivity_ViewBinding, whose constructor looks up and wires the views and
 * whose unbind releases them.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhiFuMiMaActivity_ViewBinder implements ViewBinder<ZhiFuMiMaActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhiFuMiMaActivity target, Object source) {
    return new ZhiFuMiMaActivity_ViewBinding<>(target, finder, source);
  }
}
