package com.syrivel.im.presenter;

import com.syrivel.im.api.PasswordUpdateApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.PairView;

import j.k.b.a_2;
import j.q.c_2;

public class PairPresenter extends ApiPresenter<PairView> {
    public PairPresenter(PairView baseView) {
        super(baseView);
    }

    /**
     * password and nick go to updatePassword in that order. The response body is ignored, and only
     * success produces a view callback.
     */
    public void submitPair(String password, String nick) {
        getRetrofit().create(PasswordUpdateApi.class)
                .updatePassword(password,nick)
                .h(c_2.b())
                .l(c_2.b())
                .d(a_2.a())
                .f(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object status) {
                        super.checkEmptyList(status);
                        getView().onPairSuccess();
                    }
                });
    }
}
