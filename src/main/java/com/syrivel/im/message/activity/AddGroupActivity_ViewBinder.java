/*
 * Creates an AddGroupActivity_ViewBinding, which binds the activity's views and is the Unbinder
 * that later clears them.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddGroupActivity_ViewBinder implements ViewBinder<AddGroupActivity> {

  @Override
  public Unbinder bind(Finder finder, AddGroupActivity target, Object source) {
    return new AddGroupActivity_ViewBinding<>(target, finder, source);
  }

}
