/*
 * Lets ButterKnife bind XuanZheShangPIngFenLeiActivity by building its _ViewBinding with the given
 * finder and source.
 */
package com.syrivel.im.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XuanZheShangPIngFenLeiActivity_ViewBinder implements ViewBinder<XuanZheShangPIngFenLeiActivity> {
  @Override
  public Unbinder bind(Finder finder, XuanZheShangPIngFenLeiActivity target, Object source) {
    return new XuanZheShangPIngFenLeiActivity_ViewBinding<>(target, finder, source);
  }
}
