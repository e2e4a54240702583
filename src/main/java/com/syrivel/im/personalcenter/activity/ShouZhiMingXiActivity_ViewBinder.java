/*
 * Binds a ShouZhiMingXiActivity by creating its ShouZhiMingXiActivity_ViewBinding, which is
 * returned as the Unbinder for clearing the fields.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShouZhiMingXiActivity_ViewBinder implements ViewBinder<ShouZhiMingXiActivity> {
  @Override public Unbinder bind(Finder finder, ShouZhiMingXiActivity target, Object source) {
    return new ShouZhiMingXiActivity_ViewBinding<>(target, finder, source);
  }
}
