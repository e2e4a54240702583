/*
 * Butter Knife entry point: bind creates a ZhunBeiXiaDanActivity_ViewBinding, which looks up the
 * activity's views and wires its click handlers.
 */
package com.syrivel.im.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ZhunBeiXiaDanActivity_ViewBinder implements ViewBinder<ZhunBeiXiaDanActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhunBeiXiaDanActivity target, Object source) {
    return new ZhunBeiXiaDanActivity_ViewBinding<>(target, finder, source);
  }
}
