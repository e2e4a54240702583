package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that builds a WoDeDingDanDaiChuLiFragment_ViewBinding for the target and
 * view source and returns it as the Unbinder.
 */
public final class WoDeDingDanDaiChuLiFragment_ViewBinder implements ViewBinder<WoDeDingDanDaiChuLiFragment> {
  @Override public Unbinder bind(Finder finder, WoDeDingDanDaiChuLiFragment target, Object source) {
    return new WoDeDingDanDaiChuLiFragment_ViewBinding<>(target, finder, source);
  }
}
