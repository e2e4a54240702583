/*
 * Butter Knife's entry point for the image viewer: bind() returns a new
 * DanChunLuJInChaKanTuPianActivity_ViewBinding for the target as its Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DanChunLuJInChaKanTuPianActivity_ViewBinder implements ViewBinder<DanChunLuJInChaKanTuPianActivity> {
  @Override
  public Unbinder bind(Finder finder, DanChunLuJInChaKanTuPianActivity target, Object source) {
    return new DanChunLuJInChaKanTuPianActivity_ViewBinding<>(target, finder, source);
  }
}
