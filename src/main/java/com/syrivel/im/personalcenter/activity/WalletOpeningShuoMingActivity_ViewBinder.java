/*
 * Lets ButterKnife bind WoDeDingDan's sibling screen: bind passes finder and source straight to a
 * new WalletOpeningShuoMingActivity_ViewBinding and returns it.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletOpeningShuoMingActivity_ViewBinder implements ViewBinder<WalletOpeningShuoMingActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletOpeningShuoMingActivity target, Object source) {
    return new WalletOpeningShuoMingActivity_ViewBinding<>(target, finder, source);
  }
}
