/*
 * Butter Knife's entry point for BangDingShouJiHaoActivity: bind returns a new view binding, which
 * connects the views and click handlers as it is built and is later used to unbind them.
 */
package com.syrivel.im.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BangDingShouJiHaoActivity_ViewBinder implements ViewBinder<BangDingShouJiHaoActivity> {
  @Override
  public Unbinder bind(Finder finder, BangDingShouJiHaoActivity target, Object source) {
    return new BangDingShouJiHaoActivity_ViewBinding<>(target, finder, source);
  }
}
