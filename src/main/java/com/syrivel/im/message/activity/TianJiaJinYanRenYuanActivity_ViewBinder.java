/*
 * Hands ButterKnife a TianJiaJinYanRenYuanActivity_ViewBinding for the given activity, which does
 * the view lookup and listener wiring.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TianJiaJinYanRenYuanActivity_ViewBinder implements ViewBinder<TianJiaJinYanRenYuanActivity> {
    @Override
    public Unbinder bind(Finder finder, final TianJiaJinYanRenYuanActivity target, Object source) {
        return new TianJiaJinYanRenYuanActivity_ViewBinding<>(target, finder, source);
    }
}
