/*
 * Butter Knife ViewBinder for DanLiaoChatFunctionFragment: bind passes target, finder and source
 * to a new DanLiaoChatFunctionFragment_ViewBinding and returns it.
 */
package com.syrivel.im.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DanLiaoChatFunctionFragment_ViewBinder implements ViewBinder<DanLiaoChatFunctionFragment> {
  @Override
  public Unbinder bind(Finder finder, DanLiaoChatFunctionFragment target, Object source) {
    return new DanLiaoChatFunctionFragment_ViewBinding<>(target, finder, source);
  }
}
