/*
 * Presenter for the login screen that wraps the LoginApi calls. These cover loading area entries,
 * one-click token login, sending a login SMS code, three further login requests, and saving a push
 * channel. Each request runs on the IO scheduler and calls back on the main thread, where success
 * goes to LoginView2, mostly through onLoginSuccess. Failure handling differs per call. The SMS
 * request can turn registration off in shared preferences, and two login calls forward the error
 * code and message to the view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.LoginApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.LoginEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.LoginView2;

import java.util.List;

public class LoginPresenter2 extends ApiPresenter<LoginView2> {
    public LoginPresenter2(LoginView2 loginView2) {
        super(loginView2);
    }

    /**
     * Calls loadAreas and passes the raw list to showAreas, so the view must know the element
     * type.
     */
    public void loadLoginHistory(){
        LoginApi api=getRetrofit().create(LoginApi.class);
        api.loadAreas()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(LoginPresenter2.this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(List areaEntities) {
                        super.checkEmptyList(areaEntities);
                        getView().showAreas(areaEntities);
                    }
                });
    }

    /**
     * Sends pwsToken to loginOneClick and passes the resulting LoginEntity to onLoginSuccess.
     * Failures are not reported to the view here.
     */
    public void loginByToken(String pwsToken) {
        LoginApi api=getRetrofit().create(LoginApi.class);
        api.loginOneClick(pwsToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<LoginEntity, HttpDataEntity<LoginEntity>>(LoginPresenter2.this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(LoginEntity loginEntity) {
                        super.checkEmptyList(loginEntity);
                        getView().onLoginSuccess(loginEntity);
                    }
                });
    }

    /**
     * Sends mobile, as given, together with the fixed type value "loginCode" to sendLoginSms.
     * Success is reported through onSmsCodeSent with no data.
     */
    public void verifyLoginCode(String mobile){
        LoginApi api=getRetrofit().create(LoginApi.class);
        api.sendLoginSms(mobile, "loginCode")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(LoginPresenter2.this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        // error 4001 turns registration off
                        if(errorCode==4001){
                            // This method only ever writes false; nothing in this presenter sets
                            // the flag back to true.
                            ConfigManager.getPrefs().putBoolean("canRegister", false);
                        }
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onSmsCodeSent();
                    }
                });
    }

    /**
     * Sends accTo to loginWithWeChat. On failure the view gets onLoginError with the code and
     * message. This is the only call here whose isErrorHandled returns true.
     */
    public void loginByPhone(String accTo){
        LoginApi api=getRetrofit().create(LoginApi.class);
        api.loginWithWeChat(accTo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<LoginEntity, HttpDataEntity<LoginEntity>>(LoginPresenter2.this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        getView().onLoginError(errorCode, errorMessage);
                        return true;
                    }

                    @Override
                    public void checkEmptyList(LoginEntity loginEntity) {
                        super.checkEmptyList(loginEntity);
                        getView().onLoginSuccess(loginEntity);
                    }
                });
    }

    /**
     * Sends mobile and accTo to loginWithPassword. Success is treated like every other login here,
     * through onLoginSuccess, and failures are not reported to the view.
     */
    public void register(String mobile, String accTo){
        LoginApi api=getRetrofit().create(LoginApi.class);
        api.loginWithPassword(mobile, accTo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<LoginEntity, HttpDataEntity<LoginEntity>>(LoginPresenter2.this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(LoginEntity loginEntity) {
                        super.checkEmptyList(loginEntity);
                        getView().onLoginSuccess(loginEntity);
                    }
                });
    }

    /**
     * Sends the fixed platform value "android" with channelType to savePushId. The success
     * callback does only the base handling and no view method is called on either outcome.
     */
    public void loadAppConfig(String channelType){
        LoginApi api=getRetrofit().create(LoginApi.class);
        api.savePushId("android", channelType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(LoginPresenter2.this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object o) {
                        super.checkEmptyList(o);
                    }
                });
    }

    /**
     * Sends mobile and Password to loginWithCode and passes the LoginEntity to onLoginSuccess on
     * success.
     */
    public void loginByPassword(String mobile, String Password){
        LoginApi api=getRetrofit().create(LoginApi.class);
        api.loginWithCode(mobile, Password)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<LoginEntity, HttpDataEntity<LoginEntity>>(LoginPresenter2.this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        getView().onLoginError(errorCode, errorMessage);
                        // Reports the failure to the view just as loginByPhone does, but returns
                        // false where loginByPhone returns true.
                        return false;
                    }

                    @Override
                    public void checkEmptyList(LoginEntity loginEntity) {
                        super.checkEmptyList(loginEntity);
                        getView().onLoginSuccess(loginEntity);
                    }
                });
    }
}
