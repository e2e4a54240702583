/*
 * Creates a MingPianXiangQingActivity_ViewBinding for the given Finder, activity and source; that
 * constructor does every lookup and listener hookup.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MingPianXiangQingActivity_ViewBinder implements ViewBinder<MingPianXiangQingActivity> {
  @Override
  public Unbinder bind(Finder finder, MingPianXiangQingActivity target, Object source) {
    return new MingPianXiangQingActivity_ViewBinding<>(target, finder, source);
  }
}
