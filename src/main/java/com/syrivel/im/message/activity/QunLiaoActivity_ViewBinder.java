/*
 * Creates a QunLiaoActivity_ViewBinding for the given activity and source, and returns it as the
 * Unbinder that later undoes those bindings.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QunLiaoActivity_ViewBinder implements ViewBinder<QunLiaoActivity> {
    @Override
    public Unbinder bind(Finder finder, QunLiaoActivity target, Object source) {
        return new QunLiaoActivity_ViewBinding<>(target, finder, source);
    }
}
