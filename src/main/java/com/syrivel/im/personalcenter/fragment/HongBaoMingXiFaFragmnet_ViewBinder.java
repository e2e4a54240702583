/*
 * Connects ButterKnife's bind call for HongBaoMingXiFaFragmnet to a new
 * HongBaoMingXiFaFragmnet_ViewBinding, which does the view lookups.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HongBaoMingXiFaFragmnet_ViewBinder implements ViewBinder<HongBaoMingXiFaFragmnet> {
  @Override
  public Unbinder bind(Finder finder, HongBaoMingXiFaFragmnet target, Object source) {
    return new HongBaoMingXiFaFragmnet_ViewBinding<>(target, finder, source);
  }
}
