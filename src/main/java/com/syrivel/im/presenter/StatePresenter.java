/*
 * Checks a trade password with TradePasswordCheckApi and reports a boolean verdict to
 * VerifyGestureView.onVerifyResult: true on success, false when the observer reports an error.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.TradePasswordCheckApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.VerifyGestureView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatePresenter extends ApiPresenter<VerifyGestureView> {
    public StatePresenter(VerifyGestureView baseView) {
        super(baseView);
    }

    /**
     * pwd is sent as given, and the returned String is not read; only success or failure reaches
     * the view.
     */
    public void checkState(String pwd){
        getRetrofit().create(TradePasswordCheckApi.class)
                .checkTradePassword(pwd)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        // This error hook reports false without the message or code, so the view
                        // gets no reason for the failure.
                        getView().onVerifyResult(false);
                        return false;
                    }
                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onVerifyResult(true);
                    }
                });
    }
}
