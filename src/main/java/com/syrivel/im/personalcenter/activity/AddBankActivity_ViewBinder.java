/*
 * Gives ButterKnife a factory for an AddBankActivity's views, returning a new
 * AddBankActivity_ViewBinding as the Unbinder.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddBankActivity_ViewBinder implements ViewBinder<AddBankActivity> {
  @Override public Unbinder bind(Finder finder, AddBankActivity target, Object source) {
    return new AddBankActivity_ViewBinding<>(target, finder, source);
  }
}
