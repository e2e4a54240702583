/*
 * Butter Knife's entry point for this activity; binding just creates the matching ViewBinding,
 * which the caller keeps in order to unbind.
 */
package com.syrivel.im.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginChongZhiDengLuMiMaActivity_ViewBinder implements ViewBinder<LoginChongZhiDengLuMiMaActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginChongZhiDengLuMiMaActivity target, Object source) {
    return new LoginChongZhiDengLuMiMaActivity_ViewBinding<>(target, finder, source);
  }
}
