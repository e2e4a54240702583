/*
 * Sends a logout request with the token held by ConfigManager and calls LogoutView.onLogout from
 * both the success callback and isErrorHandled.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.LoginApi2;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.LogoutView;

/**
 * 登出
 */
public class LogoutPresenter extends ApiPresenter<LogoutView> {
    public LogoutPresenter(LogoutView mView) {
        super(mView);
    }



    // 退出登录，无论成功与否都通知界面
    public void checkLoginState() {
        // The token is read when the request is built, before subscription, so a token changed
        // afterwards does not affect this request.
        getRetrofit().create(LoginApi2.class)
                .loginOut(ConfigManager.currentInstance().getToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        // The view proceeds the same way whether or not the server accepts the
                        // request.
                        getView().onLogout();
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String loginState) {
                        super.checkEmptyList(loginState);
                        // The String reply is not read; only reaching checkEmptyList matters.
                        getView().onLogout();
                    }
                });
    }

}
