/*
 * Hands ButterKnife a FriendDetailsActivity_ViewBinding for the given activity and source; the
 * returned Unbinder later clears those bindings.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendDetailsActivity_ViewBinder implements ViewBinder<FriendDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, FriendDetailsActivity target, Object source) {
    return new FriendDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
