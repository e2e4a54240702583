/*
 * Builds an AreasPickerDialog_ViewBinding for a dialog, a Finder and a source. The Unbinder it
 * returns lets ButterKnife release those bindings later.
 */
package com.syrivel.im.personalcenter.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AreasPickerDialog_ViewBinder implements ViewBinder<AreasPickerDialog> {
  @Override public Unbinder bind(Finder finder, AreasPickerDialog target, Object source) {
    return new AreasPickerDialog_ViewBinding<>(target, finder, source);
  }
}
