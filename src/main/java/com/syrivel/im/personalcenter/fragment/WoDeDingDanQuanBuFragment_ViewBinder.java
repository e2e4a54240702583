package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder that builds a WoDeDingDanQuanBuFragment_ViewBinding for the target and
 * source and returns it as the Unbinder.
 */
public final class WoDeDingDanQuanBuFragment_ViewBinder implements ViewBinder<WoDeDingDanQuanBuFragment> {
  @Override public Unbinder bind(Finder finder, WoDeDingDanQuanBuFragment target, Object source) {
    return new WoDeDingDanQuanBuFragment_ViewBinding<>(target, finder, source);
  }
}
