/*
 * The ButterKnife entry point for TheWalletActivity: bind creates a TheWalletActivity_ViewBinding
 * that fills the activity's views, and returns it as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TheWalletActivity_ViewBinder implements ViewBinder<TheWalletActivity> {
  @Override
  public Unbinder bind(Finder finder, TheWalletActivity target, Object source) {
    return new TheWalletActivity_ViewBinding<>(target, finder, source);
  }
}
