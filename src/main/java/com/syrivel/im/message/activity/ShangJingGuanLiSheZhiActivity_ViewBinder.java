/*
 * Gives ButterKnife a binder for ShangJingGuanLiSheZhiActivity: bind returns a new
 * ShangJingGuanLiSheZhiActivity_ViewBinding that fills the activity's views and click handlers.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShangJingGuanLiSheZhiActivity_ViewBinder implements ViewBinder<ShangJingGuanLiSheZhiActivity> {
  @Override
  public Unbinder bind(Finder finder, ShangJingGuanLiSheZhiActivity target, Object source) {
    return new ShangJingGuanLiSheZhiActivity_ViewBinding<>(target, finder, source);
  }
}
