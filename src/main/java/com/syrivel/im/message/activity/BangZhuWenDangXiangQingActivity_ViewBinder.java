/*
 * ButterKnife calls this to build a BangZhuWenDangXiangQingActivity_ViewBinding that binds the
 * target's views from the source.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BangZhuWenDangXiangQingActivity_ViewBinder implements ViewBinder<BangZhuWenDangXiangQingActivity> {
  @Override
  public Unbinder bind(Finder finder, BangZhuWenDangXiangQingActivity target, Object source) {
    return new BangZhuWenDangXiangQingActivity_ViewBinding<>(target, finder, source);
  }
}
