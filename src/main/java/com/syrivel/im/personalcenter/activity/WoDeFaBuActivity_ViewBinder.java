/*
 * Hands ButterKnife a WoDeFaBuActivity_ViewBinding for the given activity and view source, which
 * does the binding and serves as its Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 我得发布
 */

public final class WoDeFaBuActivity_ViewBinder implements ViewBinder<WoDeFaBuActivity> {
  @Override
  public Unbinder bind(Finder finder, WoDeFaBuActivity target, Object source) {
    return new WoDeFaBuActivity_ViewBinding<>(target, finder, source);
  }
}
