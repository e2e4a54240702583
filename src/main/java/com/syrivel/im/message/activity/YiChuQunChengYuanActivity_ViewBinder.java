/*
 * Hands ButterKnife a YiChuQunChengYuanActivity_ViewBinding as the Unbinder for each
 * YiChuQunChengYuanActivity it binds.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YiChuQunChengYuanActivity_ViewBinder implements ViewBinder<YiChuQunChengYuanActivity> {
  @Override
  public Unbinder bind(Finder finder, YiChuQunChengYuanActivity target, Object source) {
    return new YiChuQunChengYuanActivity_ViewBinding<>(target, finder, source);
  }
}
