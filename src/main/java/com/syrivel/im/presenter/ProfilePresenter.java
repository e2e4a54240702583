/*
 * Presenter for the account status screen. It loads the user's status through UserStatusApi and
 * signs out through LoginApi2. Both requests run on the IO scheduler and report to BanExplainView
 * on the main thread, and neither handles failure itself.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.LoginApi2;
import com.syrivel.im.api.UserStatusApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.BanExplainView;

public class ProfilePresenter extends ApiPresenter<BanExplainView> {

    public ProfilePresenter(BanExplainView profileView){
        super(profileView);
    }

    /**
     * Passes the UserEntity from loadUserStatus straight to showUserStatus. A failed load calls
     * nothing on the view.
     */
    public void loadUserInfo(){
        UserStatusApi userStatusApi=getRetrofit().create(UserStatusApi.class);
        userStatusApi.loadUserStatus()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UserEntity, HttpDataEntity<UserEntity>>(ProfilePresenter.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(UserEntity o) {
                        super.checkEmptyList(o);
                        getView().showUserStatus(o);

                    }
                });
    }

    public void logout(){
        LoginApi2 loginApi = getRetrofit().create(LoginApi2.class);
        // The token is read from ConfigManager at the moment logout is called, so the request
        // carries whatever token is stored then.
        loginApi.loginOut(ConfigManager.currentInstance().getToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(ProfilePresenter.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        // The view hears of the logout only on success; a failed request does not
                        // call the view.
                        getView().onLogout();
                    }
                });
    }
}
