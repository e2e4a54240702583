/*
 * Sends an old and a new password to PayPasswordApi.updatePayPwd for an ActionView. The request
 * runs on the io scheduler, and onAction is called on the main thread once it succeeds. Errors
 * trigger no view call from this class.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.PayPasswordApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ActionView;

public class CredentialPresenter extends ApiPresenter<ActionView> {

    public CredentialPresenter(ActionView baseView) {
        super(baseView);
    }

    /**
     * Both values are forwarded as given, old first and then new. Nothing here checks them, so
     * equal strings still reach the server.
     */
    public void updateAccount(String oldPwd, String newPwd){
        PayPasswordApi api = getRetrofit().create(PayPasswordApi.class);

        api.updatePayPwd(oldPwd, newPwd).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().onAction();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

}
