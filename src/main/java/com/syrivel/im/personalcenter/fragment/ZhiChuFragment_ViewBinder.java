/*
 * Implements the ButterKnife ViewBinder for ZhiChuFragment; bind creates a
 * ZhiChuFragment_ViewBinding that fills the fragment's view fields from source.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhiChuFragment_ViewBinder implements ViewBinder<ZhiChuFragment> {
  @Override
  public Unbinder bind(Finder finder, ZhiChuFragment target, Object source) {
    return new ZhiChuFragment_ViewBinding<>(target, finder, source);
  }
}
