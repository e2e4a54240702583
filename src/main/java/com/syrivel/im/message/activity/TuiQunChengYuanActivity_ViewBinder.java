/*
 * Lets ButterKnife bind TuiQunChengYuanActivity by building a TuiQunChengYuanActivity_ViewBinding
 * for the given target and view source; the returned Unbinder reverses that binding.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TuiQunChengYuanActivity_ViewBinder implements ViewBinder<TuiQunChengYuanActivity> {
  @Override
  public Unbinder bind(Finder finder, TuiQunChengYuanActivity target, Object source) {
    return new TuiQunChengYuanActivity_ViewBinding<>(target, finder, source);
  }
}
