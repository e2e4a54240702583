/*
 * Hands a NewFriendWhetherToaddActivity to NewFriendWhetherToaddActivity_ViewBinding, whose
 * constructor binds its views. The returned Unbinder undoes that binding.
 */
package com.syrivel.im.maillist.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("all")
public final class NewFriendWhetherToaddActivity_ViewBinder implements ViewBinder<NewFriendWhetherToaddActivity> {
  @Override
  public Unbinder bind(Finder finder, NewFriendWhetherToaddActivity target, Object source) {
    return new NewFriendWhetherToaddActivity_ViewBinding(target, finder, source);
  }
}
