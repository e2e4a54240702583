/*
 * Lets ButterKnife bind YingSiActivity by building a YingSiActivity_ViewBinding for the target and
 * source.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YingSiActivity_ViewBinder implements ViewBinder<YingSiActivity> {
  @Override public Unbinder bind(Finder finder, YingSiActivity target, Object source) {
    return new YingSiActivity_ViewBinding<>(target, finder, source);
  }
}
