/*
 * Binds a VipView to the base ApiPresenter without adding any requests of its own.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.view.VipView;

public class PlaceholderPresenter extends ApiPresenter<VipView> {
    public PlaceholderPresenter(VipView baseView) {
        super(baseView);
    }
}
