/*
 * Returns a new BanBeanGengXinActivity_ViewBinding, which binds the activity's views and its
 * single click listener.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BanBeanGengXinActivity_ViewBinder implements ViewBinder<BanBeanGengXinActivity> {
  @Override
  public Unbinder bind(Finder finder, BanBeanGengXinActivity target, Object source) {
    return new BanBeanGengXinActivity_ViewBinding<>(target, finder, source);
  }
}
