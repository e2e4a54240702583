/*
 * Creates a QunGuanLiQuanZhuanRangActivity_ViewBinding, which binds the target's views in its
 * constructor, and returns it as the Unbinder that later clears those bindings.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QunGuanLiQuanZhuanRangActivity_ViewBinder implements ViewBinder<QunGuanLiQuanZhuanRangActivity> {
    @Override
    public Unbinder bind(Finder finder, QunGuanLiQuanZhuanRangActivity target, Object source) {
        return new QunGuanLiQuanZhuanRangActivity_ViewBinding<>(target, finder, source);
    }
}
