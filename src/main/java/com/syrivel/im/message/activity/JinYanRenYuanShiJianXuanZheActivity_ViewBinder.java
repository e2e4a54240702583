/*
 * Hands ButterKnife a JinYanRenYuanShiJianXuanZheActivity_ViewBinding, which finds the views,
 * wires the two click handlers and serves as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JinYanRenYuanShiJianXuanZheActivity_ViewBinder implements ViewBinder<JinYanRenYuanShiJianXuanZheActivity> {
  @Override
  public Unbinder bind(Finder finder, JinYanRenYuanShiJianXuanZheActivity target, Object source) {
    return new JinYanRenYuanShiJianXuanZheActivity_ViewBinding<>(target, finder, source);
  }
}
