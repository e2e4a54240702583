package com.syrivel.im.presenter;

import com.syrivel.im.api.TradePasswordCheckApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.VerifyGestureView;

import j.k.b.a_2;
import j.q.c_2;

public class StatePresenter extends ApiPresenter<VerifyGestureView> {
    public StatePresenter(VerifyGestureView baseView) {
        super(baseView);
    }

    public void checkState(String pwd){
        getRetrofit().create(TradePasswordCheckApi.class)
                .checkTradePassword(pwd)
                .h(c_2.b())
                .l(c_2.b())
                .d(a_2.a())
                .f(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    // Every failure, whatever errCode, is reported as a failed verification.
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        getView().onVerifyResult(false);
                        return false;
                    }
                    @Override
                    public void checkEmptyList(String s) {
                        // Success means only that the request succeeded. The returned string is
                        // not inspected.
                        super.checkEmptyList(s);
                        getView().onVerifyResult(true);
                    }
                });
    }
}
