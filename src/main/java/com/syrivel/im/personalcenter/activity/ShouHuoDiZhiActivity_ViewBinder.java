/*
 * Binds a ShouHuoDiZhiActivity by creating its ShouHuoDiZhiActivity_ViewBinding, which is returned
 * as the Unbinder that later clears those fields.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShouHuoDiZhiActivity_ViewBinder implements ViewBinder<ShouHuoDiZhiActivity> {
  @Override public Unbinder bind(Finder finder, ShouHuoDiZhiActivity target, Object source) {
    return new ShouHuoDiZhiActivity_ViewBinding<>(target, finder, source);
  }
}
