/*
 * Creates a YiXiaoZhuShouActivity_ViewBinding for the target, which does all view lookup and click
 * wiring when ButterKnife binds the activity.
 */
package com.syrivel.im.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YiXiaoZhuShouActivity_ViewBinder implements ViewBinder<YiXiaoZhuShouActivity> {
    @Override
    public Unbinder bind(Finder finder, YiXiaoZhuShouActivity target, Object source) {
        return new YiXiaoZhuShouActivity_ViewBinding<>(target, finder,source);
    }
}
