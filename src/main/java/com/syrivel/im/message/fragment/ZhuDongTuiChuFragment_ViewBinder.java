/*
 * Hands the finder, target and source to ZhuDongTuiChuFragment_ViewBinding and returns that
 * binding as this fragment's Unbinder.
 */
package com.syrivel.im.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhuDongTuiChuFragment_ViewBinder implements ViewBinder<ZhuDongTuiChuFragment> {
  @Override
  public Unbinder bind(Finder finder, ZhuDongTuiChuFragment target, Object source) {
    return new ZhuDongTuiChuFragment_ViewBinding<>(target, finder, source);
  }
}
