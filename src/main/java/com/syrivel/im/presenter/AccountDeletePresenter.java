/*
 * Sends the user's password through PasswordSetApi.setPassword and, once the observer reaches
 * checkEmptyList after its base-class step, tells AccountDeleteView through onAccountDeleted.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.PasswordSetApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.AccountDeleteView;

public class AccountDeletePresenter extends ApiPresenter<AccountDeleteView> {

    public AccountDeletePresenter(AccountDeleteView mView) {
        super(mView);
    }

    /**
     * 验证密码
     * @param userPwd
     */
    public void deleteAccount(String userPwd) {
        // The request runs on the RxJava IO scheduler and its callbacks come back on the Android
        // main thread, so the view can be called directly inside them.
        getRetrofit().create(PasswordSetApi.class)
                .setPassword(userPwd)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object o) {
                        super.checkEmptyList(o);
                        getView().onAccountDeleted();
                    }
                });
    }
}
