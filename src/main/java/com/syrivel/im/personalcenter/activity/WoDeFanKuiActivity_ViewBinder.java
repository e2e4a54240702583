/*
 * Butter Knife's entry point for WoDeFanKuiActivity: bind builds a WoDeFanKuiActivity_ViewBinding,
 * whose constructor does all the view lookups, and returns it as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoDeFanKuiActivity_ViewBinder implements ViewBinder<WoDeFanKuiActivity> {
  @Override public Unbinder bind(Finder finder, WoDeFanKuiActivity target, Object source) {
    return new WoDeFanKuiActivity_ViewBinding<>(target, finder, source);
  }
}
