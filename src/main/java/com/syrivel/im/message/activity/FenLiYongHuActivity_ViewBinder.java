/*
 * Hands ButterKnife a FenLiYongHuActivity_ViewBinding for the given activity and source; the
 * returned Unbinder later clears those bindings.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FenLiYongHuActivity_ViewBinder implements ViewBinder<FenLiYongHuActivity> {
  @Override
  public Unbinder bind(Finder finder, FenLiYongHuActivity target, Object source) {
    return new FenLiYongHuActivity_ViewBinding<>(target, finder, source);
  }
}
