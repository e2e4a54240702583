package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ButterKnife a YiJianHuanQunActivity_ViewBinding as the Unbinder for each
 * YiJianHuanQunActivity it binds.
 */
public final class YiJianHuanQunActivity_ViewBinder implements ViewBinder<YiJianHuanQunActivity> {
  @Override
  public Unbinder bind(Finder finder, YiJianHuanQunActivity target, Object source) {
    return new YiJianHuanQunActivity_ViewBinding<>(target, finder, source);
  }
}
