/*
 * Creates a StartPageActivity_ViewBinding for the target activity, passing the finder and source
 * straight through, and returns it as the Unbinder.
 */
package com.syrivel.im.startpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartPageActivity_ViewBinder implements ViewBinder<StartPageActivity> {
  @Override
  public Unbinder bind(Finder finder, StartPageActivity target, Object source) {
    return new StartPageActivity_ViewBinding<>(target, finder, source);
  }
}
