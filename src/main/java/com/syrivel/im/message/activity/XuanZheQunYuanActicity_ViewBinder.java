/*
 * ButterKnife calls this factory for the activity. It builds the matching _ViewBinding, which does
 * the lookups and serves as the Unbinder.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XuanZheQunYuanActicity_ViewBinder implements ViewBinder<XuanZheQunYuanActicity> {
  @Override
  public Unbinder bind(Finder finder, XuanZheQunYuanActicity target, Object source) {
    return new XuanZheQunYuanActicity_ViewBinding<>(target, finder, source);
  }
}
