/*
 * Binds a ShouZhiMingXiXiangQingActivity by creating its
 * ShouZhiMingXiXiangQingActivity_ViewBinding, which is returned as the Unbinder that nulls those
 * fields.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShouZhiMingXiXiangQingActivity_ViewBinder implements ViewBinder<ShouZhiMingXiXiangQingActivity> {
  @Override public Unbinder bind(Finder finder, ShouZhiMingXiXiangQingActivity target, Object source) {
    return new ShouZhiMingXiXiangQingActivity_ViewBinding<>(target, finder, source);
  }
}
