/*
 * Creates the binding object that wires YongHuZiLiaoActivity's view fields and click handler; the
 * returned Unbinder undoes that wiring later.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YongHuZiLiaoActivity_ViewBinder implements ViewBinder<YongHuZiLiaoActivity> {
  @Override
  public Unbinder bind(Finder finder, YongHuZiLiaoActivity target, Object source) {
    return new YongHuZiLiaoActivity_ViewBinding<>(target, finder, source);
  }
}
