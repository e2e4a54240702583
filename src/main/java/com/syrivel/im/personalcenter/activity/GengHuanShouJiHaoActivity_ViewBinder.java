/*
 * Gives ButterKnife.bind the binding for this activity by constructing
 * GengHuanShouJiHaoActivity_ViewBinding and returning it as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GengHuanShouJiHaoActivity_ViewBinder implements ViewBinder<GengHuanShouJiHaoActivity> {
  @Override
  public Unbinder bind(Finder finder, GengHuanShouJiHaoActivity target, Object source) {
    return new GengHuanShouJiHaoActivity_ViewBinding<>(target, finder, source);
  }
}
