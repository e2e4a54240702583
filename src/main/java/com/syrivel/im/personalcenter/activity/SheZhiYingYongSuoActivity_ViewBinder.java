/*
 * Connects ButterKnife to SheZhiYingYongSuoActivity: bind creates the binding object that fills
 * the activity's views and returns it as the Unbinder that later releases them.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SheZhiYingYongSuoActivity_ViewBinder implements ViewBinder<SheZhiYingYongSuoActivity> {
  @Override public Unbinder bind(Finder finder, SheZhiYingYongSuoActivity target, Object source) {
    return new SheZhiYingYongSuoActivity_ViewBinding<>(target, finder, source);
  }
}
