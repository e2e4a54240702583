/*
 * Wraps three trade-password operations from TradePasswordApi for a settings view: resetting with
 * old and new passwords, requesting an SMS, and setting a password with an SMS code. Each runs on
 * the IO scheduler, reports on the main thread, and calls the base checkEmptyList before its view
 * callback. Each operation has its own callback, so the view can tell which step finished. No
 * order between the calls is enforced here.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.TradePasswordApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.SettingsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsPresenter extends ApiPresenter<SettingsView> {


    public SettingsPresenter(SettingsView view) {
        super(view);
    }

    public void saveSettings(String oldPassword, String newPassword) {
        // Passwords are passed as plain strings in the order old, new; this method neither
        // validates nor transforms them.
        getRetrofit().create(TradePasswordApi.class).resetPayPassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        super.checkEmptyList(str);
                        getView().onPasswordReset();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void toggleSetting(String oldPassword, boolean isFirst) {
        // Calls sendTradePasswordSms with oldPassword and isFirst. Success is reported as
        // onSmsSent, and the returned string is dropped.
        getRetrofit().create(TradePasswordApi.class).sendTradePasswordSms(oldPassword, isFirst)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        super.checkEmptyList(str);
                        getView().onSmsSent();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void changePassword(String oldPassword, String password, String smsCode) {
        // The SMS code is the third argument to setPayPassword, after oldPassword and the new
        // password.
        getRetrofit().create(TradePasswordApi.class).setPayPassword(oldPassword, password, smsCode)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        super.checkEmptyList(str);
                        getView().onPasswordSet();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
