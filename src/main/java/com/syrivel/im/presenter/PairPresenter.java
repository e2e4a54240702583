/*
 * Sends a password and nick to PasswordUpdateApi.updatePassword and, once the server accepts them,
 * calls PairView.onPwdChangeSuccess on the main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.PasswordUpdateApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.PairView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PairPresenter extends ApiPresenter<PairView> {
    public PairPresenter(PairView baseView) {
        super(baseView);
    }

    /**
     * Both strings go out exactly as given, since no length or format check happens here, so any
     * validation belongs to the caller. A failed request produces no view callback from this
     * observer.
     */
    public void submitPair(String password, String nick) {
        getRetrofit().create(PasswordUpdateApi.class)
                .updatePassword(password,nick)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object status) {
                        super.checkEmptyList(status);
                        getView().onPwdChangeSuccess();
                    }
                });
    }
}
