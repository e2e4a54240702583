/*
 * Fetches the account balance for a BalanceView through BalanceApi.getBalance. The request runs on
 * the io scheduler, and the BalanceEntity is passed to showBalance on the Android main thread.
 * Errors get no extra handling here, because isErrorHandled only returns false.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.BalanceApi;
import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.BalanceView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalancePresenter extends ApiPresenter<BalanceView> {


    public BalancePresenter(BalanceView view) {
        super(view);
    }

    /**
     * Each call starts a fresh request, so repeated calls produce one showBalance per successful
     * reply.
     */
    public void loadBalance(){
        BalanceApi api = getRetrofit().create(BalanceApi.class);
        Observable<HttpDataEntity<BalanceEntity>> observable = api.getBalance();
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<BalanceEntity,HttpDataEntity<BalanceEntity>>(BalancePresenter.this){


            @Override
            public void checkEmptyList(BalanceEntity obj) {
                super.checkEmptyList(obj);
                getView().showBalance(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
