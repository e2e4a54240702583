/*
 * Butter Knife ViewBinder for JinZhiLinHongBaoFragment: bind returns a new
 * JinZhiLinHongBaoFragment_ViewBinding for target, finder and source.
 */
package com.syrivel.im.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JinZhiLinHongBaoFragment_ViewBinder implements ViewBinder<JinZhiLinHongBaoFragment> {
  @Override
  public Unbinder bind(Finder finder, JinZhiLinHongBaoFragment target, Object source) {
    return new JinZhiLinHongBaoFragment_ViewBinding<>(target, finder, source);
  }
}
