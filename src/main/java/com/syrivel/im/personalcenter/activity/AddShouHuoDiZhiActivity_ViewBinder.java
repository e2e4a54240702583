/*
 * Hands ButterKnife's binder lookup a new AddShouHuoDiZhiActivity_ViewBinding, which does all the
 * view lookups and click wiring for the given activity.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddShouHuoDiZhiActivity_ViewBinder implements ViewBinder<AddShouHuoDiZhiActivity> {
  @Override
  public Unbinder bind(Finder finder, AddShouHuoDiZhiActivity target, Object source) {
    return new AddShouHuoDiZhiActivity_ViewBinding<>(target, finder, source);
  }
}
