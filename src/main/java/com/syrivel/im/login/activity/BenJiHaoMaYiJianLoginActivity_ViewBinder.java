/*
 * Butter Knife's entry point for BenJiHaoMaYiJianLoginActivity: bind returns a new view binding
 * that connects the views and click handlers as it is built and is later used to unbind them.
 */
package com.syrivel.im.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BenJiHaoMaYiJianLoginActivity_ViewBinder implements ViewBinder<BenJiHaoMaYiJianLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, BenJiHaoMaYiJianLoginActivity target, Object source) {
    return new BenJiHaoMaYiJianLoginActivity_ViewBinding<>(target, finder, source);
  }
}
