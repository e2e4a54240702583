/*
 * Sends three wallet requests through WalletApi and hands each success to a BalanceView2: the
 * balance goes to showBalanceDetail, opening a wallet leads to showBalanceEmpty, and sending the
 * wallet SMS leads to hideBalanceLoading. Each method builds a fresh WalletApi from getRetrofit(),
 * runs the request on the RxJava io scheduler and observes it on the Android main thread through a
 * BaseHttpObserver tied to this presenter. No call in this class depends on another having run
 * first.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.view.BalanceView2;
import com.syrivel.im.api.WalletApi;
import com.syrivel.im.network.BaseHttpObserver;

public class BalancePresenter2 extends ApiPresenter<BalanceView2> {

    public BalancePresenter2(BalanceView2 baseView) {
        super(baseView);
    }

    public void loadBalance() {
        // Subscribing and unsubscribing both happen on io, while observeOn moves the callbacks to
        // the main thread, where the view may update its widgets.
        getRetrofit().create(WalletApi.class).loadBalance()
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BalanceEntity,HttpDataEntity<BalanceEntity>>(BalancePresenter2.this) {
                    // The base checkEmptyList runs before the view is handed the balance.
                    @Override
                    public void checkEmptyList(BalanceEntity balance) {
                        super.checkEmptyList(balance);
                        getView().showBalanceDetail(balance);
                    }

                    // Returns false for every message and code and adds no handling of its own.
                    @Override
                    public boolean handleError(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * Passes the four arguments to openWallet in the same order; the reply string is not passed
     * on, and only showBalanceEmpty is called.
     */
    public void submitDetails(String email,String password,String phone,String code) {
        getRetrofit().create(WalletApi.class).openWallet(email,password,phone,code)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(BalancePresenter2.this) {
                    @Override
                    public void checkEmptyList(String data) {
                        super.checkEmptyList(data);
                        getView().showBalanceEmpty();
                    }

                    @Override
                    public boolean handleError(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * Sends phone, sign and area to sendWalletSms; on success the reply is dropped and the view's
     * loading state is hidden.
     */
    public void checkCode(String phone,String sign,String area) {
        getRetrofit().create(WalletApi.class).sendWalletSms(phone,sign,area)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(BalancePresenter2.this) {
                    @Override
                    public void checkEmptyList(String data) {
                        super.checkEmptyList(data);
                        getView().hideBalanceLoading();
                    }

                    @Override
                    public boolean handleError(String message, int code) {
                        return false;
                    }
                });
    }
}
