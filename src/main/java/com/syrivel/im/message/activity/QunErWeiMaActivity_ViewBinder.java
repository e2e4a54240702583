/*
 * Gives ButterKnife a factory that builds a QunErWeiMaActivity_ViewBinding for the given activity,
 * finder and source.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QunErWeiMaActivity_ViewBinder implements ViewBinder<QunErWeiMaActivity> {
  @Override
  public Unbinder bind(Finder finder, QunErWeiMaActivity target, Object source) {
    return new QunErWeiMaActivity_ViewBinding<>(target, finder, source);
  }
}
