/*
 * Creates a QiTianBuhuoYueFragment_ViewBinding for the target and returns it as the Unbinder that
 * clears the two bound views.
 */
package com.syrivel.im.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QiTianBuhuoYueFragment_ViewBinder implements ViewBinder<QiTianBuhuoYueFragment> {
  @Override
  public Unbinder bind(Finder finder, QiTianBuhuoYueFragment target, Object source) {
    return new QiTianBuhuoYueFragment_ViewBinding<>(target, finder, source);
  }
}
