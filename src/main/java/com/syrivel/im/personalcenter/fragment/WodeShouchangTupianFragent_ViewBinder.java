/*
 * Entry point ButterKnife uses to bind WodeShouchangTupianFragent; bind returns the binding
 * object, which also serves as the Unbinder.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WodeShouchangTupianFragent_ViewBinder implements ViewBinder<WodeShouchangTupianFragent> {
  @Override
  public Unbinder bind(Finder finder, WodeShouchangTupianFragent target, Object source) {
    return new WodeShouchangTupianFragent_ViewBinding<>(target, finder, source);
  }
}
