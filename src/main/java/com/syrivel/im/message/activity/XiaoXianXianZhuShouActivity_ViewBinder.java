/*
 * Entry point ButterKnife uses to bind XiaoXianXianZhuShouActivity: bind only constructs the
 * ViewBinding, which performs the lookups and also serves as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiaoXianXianZhuShouActivity_ViewBinder implements ViewBinder<XiaoXianXianZhuShouActivity> {
  @Override
  public Unbinder bind(Finder finder, XiaoXianXianZhuShouActivity target, Object source) {
    return new XiaoXianXianZhuShouActivity_ViewBinding<>(target, finder, source);
  }
}
