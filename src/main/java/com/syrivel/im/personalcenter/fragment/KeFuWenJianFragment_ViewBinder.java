/*
 * Butter Knife binder whose bind call returns a new KeFuWenJianFragment_ViewBinding built from the
 * target fragment, finder and view source.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class KeFuWenJianFragment_ViewBinder implements ViewBinder<KeFuWenJianFragment> {
  @Override
  public Unbinder bind(Finder finder, KeFuWenJianFragment target, Object source) {
    return new KeFuWenJianFragment_ViewBinding<>(target, finder, source);
  }
}
