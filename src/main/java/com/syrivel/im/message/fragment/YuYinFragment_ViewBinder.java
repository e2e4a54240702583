/*
 * Creates the YuYinFragment_ViewBinding that attaches YuYinFragment's four views and its two click
 * listeners, and returns it as the Unbinder.
 */
package com.syrivel.im.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YuYinFragment_ViewBinder implements ViewBinder<YuYinFragment> {
  @Override
  public Unbinder bind(Finder finder, YuYinFragment target, Object source) {
    return new YuYinFragment_ViewBinding<>(target, finder, source);
  }
}
