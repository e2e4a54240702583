/*
 * Hands ButterKnife a WoDeErWeiMaActivity_ViewBinding for the given activity and view source; that
 * object does the binding and acts as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 我的二维码
 */

public final class WoDeErWeiMaActivity_ViewBinder implements ViewBinder<WoDeErWeiMaActivity> {
  @Override
  public Unbinder bind(Finder finder, WoDeErWeiMaActivity target, Object source) {
    return new WoDeErWeiMaActivity_ViewBinding<>(target, finder, source);
  }
}
