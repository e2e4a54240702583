/*
 * Builds the binding for the activity by handing the finder and source to the binding's
 * constructor, which does every view lookup.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChaZhaoLiaoTianJiLuActivity_ViewBinder implements ViewBinder<ChaZhaoLiaoTianJiLuActivity> {
  @Override
  public Unbinder bind(Finder finder, ChaZhaoLiaoTianJiLuActivity target, Object source) {
    return new ChaZhaoLiaoTianJiLuActivity_ViewBinding<>(target, finder, source);
  }
}
