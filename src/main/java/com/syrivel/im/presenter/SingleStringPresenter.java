/*
 * Requests an invite QR code value through InviteQrcodeApi and passes the String result, observed
 * on the main thread, to a StringResultView.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.InviteQrcodeApi;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.StringResultView;

public class SingleStringPresenter extends ApiPresenter<StringResultView> {

    public SingleStringPresenter(StringResultView baseView) {
        super(baseView);
    }

    public void load() {
        getRetrofit().create(InviteQrcodeApi.class).createInviteQrcode()
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                // The cast assumes a String payload. Any other type throws before showResult.
                String response = (String) data;
                super.checkEmptyList(response);
                getView().showResult(response);
            }
        });
    }
}
