/*
 * Called by ButterKnife to bind a LogInActivity: it builds a LogInActivity_ViewBinding from the
 * Finder and source and returns it as the Unbinder.
 */
package com.syrivel.im.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogInActivity_ViewBinder implements ViewBinder<LogInActivity> {
  @Override public Unbinder bind(Finder finder, LogInActivity target, Object source) {
    return new LogInActivity_ViewBinding<>(target, finder, source);
  }
}
