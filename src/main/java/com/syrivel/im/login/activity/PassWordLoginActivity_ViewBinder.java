/*
 * Creates a PassWordLoginActivity_ViewBinding for the given target, finder and source and returns
 * it as the Unbinder that later clears it.
 */
package com.syrivel.im.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassWordLoginActivity_ViewBinder implements ViewBinder<PassWordLoginActivity> {
  @Override public Unbinder bind(Finder finder, PassWordLoginActivity target, Object source) {
    return new PassWordLoginActivity_ViewBinding<>(target, finder, source);
  }
}
