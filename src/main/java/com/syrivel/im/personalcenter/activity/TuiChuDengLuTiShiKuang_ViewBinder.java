/*
 * Returns a TuiChuDengLuTiShiKuang_ViewBinding for the target, whose constructor looks up the
 * three clickable views and attaches their listeners.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TuiChuDengLuTiShiKuang_ViewBinder implements ViewBinder<TuiChuDengLuTiShiKuang> {
  @Override
  public Unbinder bind(Finder finder, TuiChuDengLuTiShiKuang target, Object source) {
    return new TuiChuDengLuTiShiKuang_ViewBinding<>(target, finder, source);
  }
}
