/*
 * Lets ButterKnife bind a CameraActivity by creating a CameraActivity_ViewBinding for the given
 * finder and source.
 */
package com.syrivel.im.carme;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraActivity_ViewBinder implements ViewBinder<CameraActivity> {
  @Override public Unbinder bind(Finder finder, CameraActivity target, Object source) {
    return new CameraActivity_ViewBinding<>(target, finder, source);
  }
}
