/*
 * Creates the ShangJingGuanLiActivity_ViewBinding for a target; the returned Unbinder later clears
 * its view and click bindings.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShangJingGuanLiActivity_ViewBinder implements ViewBinder<ShangJingGuanLiActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ShangJingGuanLiActivity target, Object source) {
    return new ShangJingGuanLiActivity_ViewBinding<>(target, finder, source);
  }
}
