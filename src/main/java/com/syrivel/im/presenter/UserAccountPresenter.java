/*
 * Runs four account-security requests through PasswordFindApi. changePhone and changeEmail report
 * onChangeSuccess, while resetPassword and checkLogin report onOperationSuccess. Every reply is
 * typed as a plain Object and never read, so the view only learns that a request reached
 * checkEmptyList. The methods hold no state and can be called independently.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.PasswordFindApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.UserAccountView;

/**
 * 账户安全
 */
public class UserAccountPresenter extends ApiPresenter<UserAccountView> {

    public UserAccountPresenter(UserAccountView mView) {
        super(mView);
    }

    /**
     * 修改手机号
     *
     * @param loginId
     * @param sureNewEmailCode
     */
    public void changePhone(String account, String loginId, String sureNewEmailCode) {
        // account, loginId and sureNewEmailCode are passed in this order to findLoginPassword; for
        // example, changePhone(a, b, c) calls findLoginPassword(a, b, c).
        getRetrofit().create(PasswordFindApi.class)
                .findLoginPassword(account, loginId,sureNewEmailCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public void checkEmptyList(Object o) {
                        super.checkEmptyList(o);
                        getView().onChangeSuccess();
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * 修改邮箱
     */
    public void changeEmail(String account, String oldEmail) {
        // account and oldEmail go to findPasswordByCode unchanged. Success shares onChangeSuccess
        // with changePhone, so the view cannot tell the two apart from the callback alone.
        getRetrofit().create(PasswordFindApi.class)
                .findPasswordByCode(account, oldEmail)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public void checkEmptyList(Object o) {
                        super.checkEmptyList(o);
                        getView().onChangeSuccess();
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * 发送修改密码请求
     *
     * @param pwdType
     */
    public void resetPassword(String pwdType) {
        // pwdType is sent with the fixed field name userPwd as the second argument.
        getRetrofit().create(PasswordFindApi.class)
                .sendLoginMsg(pwdType, "userPwd")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public void checkEmptyList(Object o) {
                        super.checkEmptyList(o);
                        // onOperationSuccess carries no data, so the view decides what comes next.
                        getView().onOperationSuccess();
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * 验证老密码
     */
    public void checkLogin() {
        // Takes no arguments and sends nothing from the view to sendPasswordMsg. Success shares
        // onOperationSuccess with resetPassword.
        getRetrofit().create(PasswordFindApi.class)
                .sendPasswordMsg()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        // As in the other three methods, nothing reaches the view from this error
                        // callback.
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object o) {
                        super.checkEmptyList(o);
                        getView().onOperationSuccess();
                    }
                });
    }
}
