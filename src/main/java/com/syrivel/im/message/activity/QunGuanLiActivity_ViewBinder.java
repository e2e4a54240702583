/*
 * Creates the QunGuanLiActivity_ViewBinding that attaches the activity's views, passing along the
 * given finder and source object.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QunGuanLiActivity_ViewBinder implements ViewBinder<QunGuanLiActivity> {
  @Override
  public Unbinder bind(Finder finder, QunGuanLiActivity target, Object source) {
    return new QunGuanLiActivity_ViewBinding<>(target, finder, source);
  }
}
