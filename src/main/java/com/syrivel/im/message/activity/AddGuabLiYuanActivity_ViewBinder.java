/*
 * ButterKnife calls this to create an AddGuabLiYuanActivity_ViewBinding for the given target and
 * source.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*管理员*/
public final class AddGuabLiYuanActivity_ViewBinder implements ViewBinder<AddGuabLiYuanActivity> {
  @Override
  public Unbinder bind(Finder finder, AddGuabLiYuanActivity target, Object source) {
    return new AddGuabLiYuanActivity_ViewBinding<>(target, finder, source);
  }
}
