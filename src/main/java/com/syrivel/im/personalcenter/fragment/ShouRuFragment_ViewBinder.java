/*
 * Creates the ShouRuFragment_ViewBinding that fills the fragment's view fields. The returned
 * Unbinder later clears them.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShouRuFragment_ViewBinder implements ViewBinder<ShouRuFragment> {
  @Override
  public Unbinder bind(Finder finder, ShouRuFragment target, Object source) {
    return new ShouRuFragment_ViewBinding<>(target, finder, source);
  }
}
