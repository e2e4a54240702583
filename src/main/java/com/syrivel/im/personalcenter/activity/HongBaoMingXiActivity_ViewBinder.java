/*
 * Gives ButterKnife a HongBaoMingXiActivity_ViewBinding for the target, which assigns the
 * activity's view fields and wires its back-row click.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HongBaoMingXiActivity_ViewBinder implements ViewBinder<HongBaoMingXiActivity> {
  @Override
  public Unbinder bind(Finder finder, HongBaoMingXiActivity target, Object source) {
    return new HongBaoMingXiActivity_ViewBinding<>(target, finder, source);
  }
}
