/*
 * Creates the KeFuActivity_ViewBinding that looks up and wires this activity's views, returning it
 * as the Unbinder that later clears them.
 */
package com.syrivel.im.personalcenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KeFuActivity_ViewBinder implements ViewBinder<KeFuActivity> {
    @Override
    public Unbinder bind(Finder finder, KeFuActivity target, Object source) {
        return new KeFuActivity_ViewBinding<>(target, finder, source);
    }
}
