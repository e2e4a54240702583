/*
 * Butter Knife binder: it binds views for ZhuanFaHaoYouFragment by creating a
 * ZhuanFaHaoYouFragment_ViewBinding from the finder and source.
 */
package com.syrivel.im.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhuanFaHaoYouFragment_ViewBinder implements ViewBinder<ZhuanFaHaoYouFragment> {
  @Override public Unbinder bind(Finder finder, ZhuanFaHaoYouFragment target, Object source) {
    return new ZhuanFaHaoYouFragment_ViewBinding<>(target, finder, source);
  }
}
