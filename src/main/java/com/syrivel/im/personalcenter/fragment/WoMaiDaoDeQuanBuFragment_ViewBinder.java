/*
 * Connects the order-list fragment to ButterKnife by creating the binding that fills its two view
 * fields from the given source.
 */
package com.syrivel.im.personalcenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WoMaiDaoDeQuanBuFragment_ViewBinder implements ViewBinder<com.syrivel.im.personalcenter.fragment.WoMaiDaoDeQuanBuFragment> {
    @Override
    public Unbinder bind(Finder finder, com.syrivel.im.personalcenter.fragment.WoMaiDaoDeQuanBuFragment target, Object source) {
        return new WoMaiDaoDeQuanBuFragment_ViewBinding<>(target, finder, source);
    }
}
