/*
 * Gives ButterKnife a binding for QunZiLiaoActivity; the returned object is the Unbinder the
 * caller later calls unbind() on.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QunZiLiaoActivity_ViewBinder implements ViewBinder<QunZiLiaoActivity> {
  @Override
  public Unbinder bind(Finder finder, QunZiLiaoActivity target, Object source) {
    return new QunZiLiaoActivity_ViewBinding<>(target, finder, source);
  }
}
