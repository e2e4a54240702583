/*
 * Hooks the fragment into ButterKnife: bind passes target, finder and source to
 * ZhuanFaQunLiaoFragment_ViewBinding and returns it as the Unbinder.
 */
package com.syrivel.im.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhuanFaQunLiaoFragment_ViewBinder implements ViewBinder<ZhuanFaQunLiaoFragment> {
  @Override
  public Unbinder bind(Finder finder, ZhuanFaQunLiaoFragment target, Object source) {
    return new ZhuanFaQunLiaoFragment_ViewBinding<>(target, finder, source);
  }
}
