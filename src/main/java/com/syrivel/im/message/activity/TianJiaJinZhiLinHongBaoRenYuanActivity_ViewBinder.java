/*
 * Hands ButterKnife a TianJiaJinZhiLinHongBaoRenYuanActivity_ViewBinding for the given activity,
 * which performs the view lookup and listener wiring.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TianJiaJinZhiLinHongBaoRenYuanActivity_ViewBinder implements ViewBinder<TianJiaJinZhiLinHongBaoRenYuanActivity> {
    @Override
    public Unbinder bind(Finder finder, final TianJiaJinZhiLinHongBaoRenYuanActivity target, Object source) {
        return new TianJiaJinZhiLinHongBaoRenYuanActivity_ViewBinding<>(target, finder, source);
    }
}
