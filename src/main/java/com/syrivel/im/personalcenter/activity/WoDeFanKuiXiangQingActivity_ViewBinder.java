/*
 * Butter Knife's hook for WoDeFanKuiXiangQingActivity: bind builds a
 * WoDeFanKuiXiangQingActivity_ViewBinding, which does every view lookup in its constructor, and
 * returns it for later unbinding.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoDeFanKuiXiangQingActivity_ViewBinder implements ViewBinder<WoDeFanKuiXiangQingActivity> {
  @Override public Unbinder bind(Finder finder, WoDeFanKuiXiangQingActivity target, Object source) {
    return new WoDeFanKuiXiangQingActivity_ViewBinding<>(target, finder, source);
  }
}
