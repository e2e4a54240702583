/*
 * Hands ButterKnife a QunChengYuanGuanLiActivity_ViewBinding, which does the view lookups and
 * click wiring for the given activity.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QunChengYuanGuanLiActivity_ViewBinder implements ViewBinder<QunChengYuanGuanLiActivity> {
  @Override
  public Unbinder bind(Finder finder, QunChengYuanGuanLiActivity target, Object source) {
    return new QunChengYuanGuanLiActivity_ViewBinding<>(target, finder, source);
  }
}
