/*
 * Creates the view binding for DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity, passing the target,
 * finder and source straight through to its constructor.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity_ViewBinder implements ViewBinder<DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity> {
  @Override
  public Unbinder bind(Finder finder, DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity target, Object source) {
    return new DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity_ViewBinding<>(target, finder, source);
  }
}
