/*
 * Login-related requests for a LoginView. login sends username, password and pushId through
 * PhoneBindApi.addMobile and passes the LoginEntity to onLoginSuccess. bindPhone sends the mobile
 * with the fixed type "bindMobile" through sendLoginMsg and reports onBindSuccess. checkVersion
 * registers pushId with LoginApi.savePushId under the platform string "android" and has no view
 * callback at all. All three requests run on the io scheduler and deliver on the Android main
 * thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.LoginApi;
import com.syrivel.im.api.PhoneBindApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.LoginEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.LoginView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends ApiPresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(String username,String password,String pushId){
        PhoneBindApi api = getRetrofit().create(PhoneBindApi.class);
        Observable<HttpDataEntity<LoginEntity>> observable = api.addMobile(username,password,pushId);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<LoginEntity,HttpDataEntity<LoginEntity>>(LoginPresenter.this){


            @Override
            public void checkEmptyList(LoginEntity obj) {
                super.checkEmptyList(obj);
                getView().onLoginSuccess(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    public void checkVersion(String pushId){
        LoginApi api = getRetrofit().create(LoginApi.class);
        // The reply is typed Object and discarded. The override below only calls super, so the
        // view learns nothing from this request.
        Observable<HttpDataEntity<Object>> observable = api.savePushId("android",pushId);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<Object,HttpDataEntity<Object>>(LoginPresenter.this){

            @Override
            public void checkEmptyList(Object obj) {
                super.checkEmptyList(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    public void bindPhone(String mobile){
        PhoneBindApi api = getRetrofit().create(PhoneBindApi.class);
        // Only the mobile varies between calls, because the second argument is always
        // "bindMobile".
        Observable<HttpDataEntity<String>> observable = api.sendLoginMsg(mobile,"bindMobile");
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(LoginPresenter.this){

            @Override
            public void checkEmptyList(String obj) {
                super.checkEmptyList(obj);
                getView().onBindSuccess();
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
