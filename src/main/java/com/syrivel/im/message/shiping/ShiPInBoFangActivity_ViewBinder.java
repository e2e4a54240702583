/*
 * ButterKnife ViewBinder for ShiPInBoFangActivity: bind passes the finder and source to a new
 * ShiPInBoFangActivity_ViewBinding and returns it as the Unbinder.
 */
package com.syrivel.im.message.shiping;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShiPInBoFangActivity_ViewBinder implements ViewBinder<ShiPInBoFangActivity> {
  @Override
  public Unbinder bind(Finder finder, final ShiPInBoFangActivity target, Object source) {
    return new ShiPInBoFangActivity_ViewBinding<>(target, finder, source);
  }
}
