/*
 * Presenter for the account screen. It sends a real-name check, loads the wallet balance and
 * requests an SMS code for the signed-in user's mobile, all through RealNameApi created from the
 * shared Retrofit. Each request runs on the IO scheduler and delivers its result on the Android
 * main thread. There, checkEmptyList passes the data to AccountView2 and isErrorHandled reacts to
 * failure. The two methods that show a loading indicator dismiss it on both success and failure.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.RealNameApi;
import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.SmsSerialEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.AccountView2;

public class AccountPresenter2 extends ApiPresenter<AccountView2> {

    public AccountPresenter2(AccountView2 accountView2){
        super(accountView2);
    }

    /**
     * Shows the loading indicator before the request starts. setBaseView must already have been
     * called, because getBaseView() is dereferenced with no null check.
     */
    public void submitVerification(String realName, String idCard){
        getBaseView().showLoading();
        RealNameApi realNameApi=getRetrofit().create(RealNameApi.class);
        // The request runs on the IO scheduler and its callbacks run on the main thread, so both
        // callbacks can call the view directly.
        realNameApi.submitRealNameAuth(realName, idCard)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onVerificationSubmitted();
                        // Dismissed here after the view is notified, and also in isErrorHandled,
                        // so the indicator is cleared whichever way the request ends.
                        getBaseView().dismissLoading();
                    }

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        getBaseView().dismissLoading();
                        return false;
                    }
                });


    }

    /**
     * Unlike the other two requests, this one shows no loading indicator, so neither callback has
     * one to dismiss. A failure does not reach the view.
     */
    public void loadBalance(){
        RealNameApi realNameApi=getRetrofit().create(RealNameApi.class);
        realNameApi.loadWalletBalance()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BalanceEntity, HttpDataEntity<BalanceEntity>>(this) {
                    @Override
                    public void checkEmptyList(BalanceEntity balanceEntity) {
                        super.checkEmptyList(balanceEntity);
                        getView().showBalance(balanceEntity);
                    }

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }
                });
    }

    public void requestSmsCode(){
        getBaseView().showLoading();
        RealNameApi realNameApi=getRetrofit().create(RealNameApi.class);
        // The mobile number is read from the stored user info at call time, so ConfigManager must
        // already hold a user with a mobile number.
        realNameApi.sendRealNameCode(ConfigManager.currentInstance().getUserInfo().mobile)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<SmsSerialEntity, HttpDataEntity<SmsSerialEntity>>(this) {

                    @Override
                    public void checkEmptyList(SmsSerialEntity smsSerialEntity) {
                        super.checkEmptyList(smsSerialEntity);
                        // Passes the view only the serial number from the response, not the whole
                        // entity.
                        getView().onSmsCodeSent(smsSerialEntity.smsSerialNo);
                        getBaseView().dismissLoading();
                    }

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        getBaseView().dismissLoading();
                        // Hides the indicator first, then tells the view that the code was not
                        // sent.
                        getView().onSmsCodeFailed();
                        return false;
                    }
                });
    }
}
