/*
 * Gives ButterKnife the binding for FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity. bind builds a
 * FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity_ViewBinding from the target, finder and source, and
 * returns it as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity_ViewBinder implements ViewBinder<FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity> {
  @Override
  public Unbinder bind(Finder finder, FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity target, Object source) {
    return new FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity_ViewBinding<>(target, finder, source);
  }
}
