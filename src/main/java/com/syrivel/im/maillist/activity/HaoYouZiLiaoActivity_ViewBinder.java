/*
 * Returns a new HaoYouZiLiaoActivity_ViewBinding, whose constructor does all the view lookup and
 * click wiring for the target.
 */
package com.syrivel.im.maillist.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("all")
public final class HaoYouZiLiaoActivity_ViewBinder implements ViewBinder<HaoYouZiLiaoActivity> {
  @Override
  public Unbinder bind(Finder finder, HaoYouZiLiaoActivity target, Object source) {
    return new HaoYouZiLiaoActivity_ViewBinding(target, finder, source);
  }
}
