/*
 * Bank-card and balance requests for an AccountView. Each public method builds a BankCardApi
 * service from getRetrofit(), makes one call, and subscribes a BaseHttpObserver bound to this
 * presenter. The request is subscribed and unsubscribed on the RxJava io scheduler and observed on
 * the Android main thread, so the view callbacks inside checkEmptyList run on the UI thread. The
 * methods share no fields, so concurrent calls are independent and may finish in any order. Every
 * isErrorHandled override returns false and does nothing else.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.BankCardApi;
import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.AccountView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPresenter extends ApiPresenter<AccountView> {


    public AccountPresenter(AccountView view) {
        super(view);
    }

    /**
     * Sends the five strings to BankCardApi.saveBankCard in this order. On success only onBankCardAdded
     * is signalled, and the returned string is not passed on.
     */
    public void withdraw(String bankName,String bankNo, String period,String tell,String amount){
        // A new service proxy is created on every call, and the presenter keeps none between
        // calls.
        BankCardApi api = getRetrofit().create(BankCardApi.class);
        Observable<HttpDataEntity<String>> observable = api.saveBankCard(bankName,bankNo,period,tell,amount);
        // The request itself runs on the io scheduler, and observeOn moves the observer callbacks
        // to the Android main thread, where the view calls below must happen.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(AccountPresenter.this){

            @Override
            public void checkEmptyList(String obj) {
                // super.checkEmptyList runs before the view is notified, so whatever the base
                // observer does with the result happens first.
                super.checkEmptyList(obj);
                getView().onBankCardAdded();
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                // Returns false for every message and code, with no presenter-level reaction to
                // the error.
                return false;
            }
        });
    }

    /**
     * Fetches the balance through BankCardApi.loadBalance and passes the BalanceEntity unchanged
     * to showBalance.
     */
    public void loadAccount(){
        BankCardApi api = getRetrofit().create(BankCardApi.class);
        Observable<HttpDataEntity<BalanceEntity>> observable = api.loadBalance();
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<BalanceEntity,HttpDataEntity<BalanceEntity>>(AccountPresenter.this){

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

    /**
     * Posts through saveBankCardNoRealName. It shares onBankCardAdded with withdraw, so the view cannot
     * tell which of the two calls finished.
     */
    public void transfer(String name,String bankCode, String bankName,String openArea,String area){
        BankCardApi api = getRetrofit().create(BankCardApi.class);
        Observable<HttpDataEntity<String>> observable = api.saveBankCardNoRealName(name,bankCode,bankName,openArea,area);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(AccountPresenter.this){

            @Override
            public void checkEmptyList(String obj) {
                super.checkEmptyList(obj);
                getView().onBankCardAdded();
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    /**
     * Sends phoneNumber, password, confirmPassword and smsCode, in that order, to
     * BankCardApi.sendBankCardSms, and on success calls onResetSuccess with no payload. No
     * comparison of password and confirmPassword is made here, so both are sent as given.
     */
    public void resetPassword(String phoneNumber,String password,String confirmPassword, String smsCode){
        BankCardApi api = getRetrofit().create(BankCardApi.class);
        Observable<HttpDataEntity<String>> observable = api.sendBankCardSms(phoneNumber,password,confirmPassword,smsCode);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(AccountPresenter.this){

            @Override
            public void checkEmptyList(String obj) {
                super.checkEmptyList(obj);
                getView().onResetSuccess();
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
