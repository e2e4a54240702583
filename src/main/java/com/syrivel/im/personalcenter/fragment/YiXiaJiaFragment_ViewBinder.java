/*
 * Entry point ButterKnife uses to bind YiXiaJiaFragment; bind returns the binding object, which
 * also serves as the Unbinder.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YiXiaJiaFragment_ViewBinder implements ViewBinder<YiXiaJiaFragment> {
  @Override
  public Unbinder bind(Finder finder, YiXiaJiaFragment target, Object source) {
    return new YiXiaJiaFragment_ViewBinding<>(target, finder, source);
  }
}
