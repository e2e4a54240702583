/*
 * Gives ButterKnife a new AnQuanZhuYeActivity_ViewBinding that binds this activity's views and
 * click listeners.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnQuanZhuYeActivity_ViewBinder implements ViewBinder<AnQuanZhuYeActivity> {
  @Override
  public Unbinder bind(Finder finder, AnQuanZhuYeActivity target, Object source) {
    return new AnQuanZhuYeActivity_ViewBinding<>(target, finder, source);
  }
}
