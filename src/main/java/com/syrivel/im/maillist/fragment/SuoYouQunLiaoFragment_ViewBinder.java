/*
 * Butter Knife factory that binds a SuoYouQunLiaoFragment by creating its
 * SuoYouQunLiaoFragment_ViewBinding over the given source.
 */
package com.syrivel.im.maillist.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuoYouQunLiaoFragment_ViewBinder implements ViewBinder<SuoYouQunLiaoFragment> {
  @Override
  public Unbinder bind(Finder finder, SuoYouQunLiaoFragment target, Object source) {
    return new SuoYouQunLiaoFragment_ViewBinding<>(target, finder, source);
  }
}
