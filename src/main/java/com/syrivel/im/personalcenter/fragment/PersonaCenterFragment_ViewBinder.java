/*
 * Binder hook that returns a new PersonaCenterFragment_ViewBinding for the given finder, fragment
 * and source; that constructor does all the view lookups.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonaCenterFragment_ViewBinder implements ViewBinder<PersonaCenterFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonaCenterFragment target, Object source) {
    return new PersonaCenterFragment_ViewBinding<>(target, finder, source);
  }
}
