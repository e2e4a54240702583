/*
 * Butter Knife view binder for WoDeDingDanShouHouFragment: bind builds the ViewBinding that fills
 * the fragment's views and returns it as the Unbinder that clears them later.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoDeDingDanShouHouFragment_ViewBinder implements ViewBinder<WoDeDingDanShouHouFragment> {
  @Override
  public Unbinder bind(Finder finder, WoDeDingDanShouHouFragment target, Object source) {
    return new WoDeDingDanShouHouFragment_ViewBinding<>(target, finder, source);
  }
}
