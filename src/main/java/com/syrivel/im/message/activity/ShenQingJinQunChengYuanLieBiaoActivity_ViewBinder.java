/*
 * Gives ButterKnife a binder for ShenQingJinQunChengYuanLieBiaoActivity: bind returns a new
 * ShenQingJinQunChengYuanLieBiaoActivity_ViewBinding that fills the activity's view fields.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShenQingJinQunChengYuanLieBiaoActivity_ViewBinder implements ViewBinder<ShenQingJinQunChengYuanLieBiaoActivity> {
  @Override
  public Unbinder bind(Finder finder, ShenQingJinQunChengYuanLieBiaoActivity target,
      Object source) {
    return new ShenQingJinQunChengYuanLieBiaoActivity_ViewBinding<>(target, finder, source);
  }
}
