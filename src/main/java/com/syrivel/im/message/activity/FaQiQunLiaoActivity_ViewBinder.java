/*
 * Lets ButterKnife bind FaQiQunLiaoActivity by building a FaQiQunLiaoActivity_ViewBinding from the
 * target and source, returned as its Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaQiQunLiaoActivity_ViewBinder implements ViewBinder<FaQiQunLiaoActivity> {
  @Override
  public Unbinder bind(Finder finder, FaQiQunLiaoActivity target, Object source) {
    return new FaQiQunLiaoActivity_ViewBinding<>(target, finder, source);
  }
}
