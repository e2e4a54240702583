/*
 * Butter Knife binder whose bind call creates a HongBaoMingXiShouFragment_ViewBinding, which looks
 * up the fragment's views for the given target and source.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HongBaoMingXiShouFragment_ViewBinder implements ViewBinder<HongBaoMingXiShouFragment> {
  @Override
  public Unbinder bind(Finder finder, HongBaoMingXiShouFragment target, Object source) {
    return new HongBaoMingXiShouFragment_ViewBinding<>(target, finder, source);
  }
}
