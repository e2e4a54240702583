/*
 * Builds a WoChuangJianDeQunLiaoFragment_ViewBinding, which fills the fragment's views
 * immediately; the returned Unbinder clears them later.
 */
package com.syrivel.im.maillist.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoChuangJianDeQunLiaoFragment_ViewBinder implements ViewBinder<WoChuangJianDeQunLiaoFragment> {
  @Override public Unbinder bind(Finder finder, WoChuangJianDeQunLiaoFragment target, Object source) {
    return new WoChuangJianDeQunLiaoFragment_ViewBinding<>(target, finder, source);
  }
}
