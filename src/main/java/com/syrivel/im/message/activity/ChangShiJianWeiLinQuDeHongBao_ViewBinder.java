/*
 * Gives ButterKnife a ChangShiJianWeiLinQuDeHongBao_ViewBinding for the target activity, which
 * does all field assignment and click wiring.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangShiJianWeiLinQuDeHongBao_ViewBinder implements ViewBinder<ChangShiJianWeiLinQuDeHongBao> {
  @Override
  public Unbinder bind(Finder finder, ChangShiJianWeiLinQuDeHongBao target, Object source) {
    return new ChangShiJianWeiLinQuDeHongBao_ViewBinding<>(target, finder, source);
  }
}
