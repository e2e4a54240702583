/*
 * Builds a WoShiGuanLiDeQunLiaoFragment_ViewBinding, which fills the fragment's views immediately;
 * the returned Unbinder clears them later.
 */
package com.syrivel.im.maillist.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoShiGuanLiDeQunLiaoFragment_ViewBinder implements ViewBinder<WoShiGuanLiDeQunLiaoFragment> {
  @Override public Unbinder bind(Finder finder, WoShiGuanLiDeQunLiaoFragment target, Object source) {
    return new WoShiGuanLiDeQunLiaoFragment_ViewBinding<>(target, finder, source);
  }
}
