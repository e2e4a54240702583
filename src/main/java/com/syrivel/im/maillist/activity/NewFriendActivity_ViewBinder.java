/*
 * Returns a NewFriendActivity_ViewBinding, whose constructor binds the target's views and back-row
 * click from the given source.
 */
package com.syrivel.im.maillist.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("all")
public final class NewFriendActivity_ViewBinder implements ViewBinder<NewFriendActivity> {
  @Override
  public Unbinder bind(Finder finder, NewFriendActivity target, Object source) {
    return new NewFriendActivity_ViewBinding(target, finder, source);
  }
}
