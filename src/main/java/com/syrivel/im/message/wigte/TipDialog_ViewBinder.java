/*
 * ButterKnife ViewBinder for TipDialog: bind creates a TipDialog_ViewBinding from the finder and
 * source and returns it as the Unbinder.
 */
package com.syrivel.im.message.wigte;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TipDialog_ViewBinder implements ViewBinder<TipDialog> {
  @Override
  public Unbinder bind(Finder finder, final TipDialog target, Object source) {
    return new TipDialog_ViewBinding<>(target, finder, source);
  }
}
