package com.syrivel.im.presenter;

import com.syrivel.im.view.Marker;

/**
 * Presenter of the bank payment page. The page only shows the payment form, so no request is
 * made here.
 */
public class BankPayPresenter extends ApiPresenter<Marker> {

    public BankPayPresenter(Marker view) {
        super(view);
    }
}
