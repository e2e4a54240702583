/*
 * Lets ButterKnife bind a WoDeDingDanActivity by passing finder and source to a new
 * WoDeDingDanActivity_ViewBinding, returned as its Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoDeDingDanActivity_ViewBinder implements ViewBinder<WoDeDingDanActivity> {
  @Override
  public Unbinder bind(Finder finder, WoDeDingDanActivity target, Object source) {
    return new WoDeDingDanActivity_ViewBinding<>(target, finder, source);
  }
}
