/*
 * ButterKnife calls this to create a ChaKanQunGongGaoActivity_ViewBinding for the given target and
 * source.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*查看群公告*/
public final class ChaKanQunGongGaoActivity_ViewBinder implements ViewBinder<ChaKanQunGongGaoActivity> {
  @Override
  public Unbinder bind(Finder finder, ChaKanQunGongGaoActivity target, Object source) {
    return new ChaKanQunGongGaoActivity_ViewBinding<>(target, finder, source);
  }
}
