/*
 * Hands ButterKnife a new XinZengGuanliYuanActivity_ViewBinding for the given activity and view
 * source, returned as its Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XinZengGuanliYuanActivity_ViewBinder implements ViewBinder<XinZengGuanliYuanActivity> {
  @Override
  public Unbinder bind(Finder finder, XinZengGuanliYuanActivity target, Object source) {
    return new XinZengGuanliYuanActivity_ViewBinding<>(target, finder, source);
  }
}
