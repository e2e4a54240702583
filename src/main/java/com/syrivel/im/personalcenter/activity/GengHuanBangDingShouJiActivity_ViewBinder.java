/*
 * Gives ButterKnife.bind the binding for this activity by constructing
 * GengHuanBangDingShouJiActivity_ViewBinding, whose constructor does every lookup, and returns it
 * as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GengHuanBangDingShouJiActivity_ViewBinder implements ViewBinder<GengHuanBangDingShouJiActivity> {
  @Override
  public Unbinder bind(Finder finder, GengHuanBangDingShouJiActivity target, Object source) {
    return new GengHuanBangDingShouJiActivity_ViewBinding<>(target, finder, source);
  }
}
