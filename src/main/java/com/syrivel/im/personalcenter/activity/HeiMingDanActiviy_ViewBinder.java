/*
 * Gives ButterKnife a HeiMingDanActiviy_ViewBinding for the target, which fills the activity's
 * view fields and wires its back-button click.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeiMingDanActiviy_ViewBinder implements ViewBinder<HeiMingDanActiviy> {
  @Override
  public Unbinder bind(Finder finder, HeiMingDanActiviy target, Object source) {
    return new HeiMingDanActiviy_ViewBinding<>(target, finder, source);
  }
}
