/*
 * Presenter for the wallet screen with two independent requests: the user's profile from
 * UserInfoApi and the balance from BalanceApi. Each runs on the IO scheduler and passes its entity
 * to BalanceUserView on the main thread. Because neither waits for the other, the two results may
 * arrive in either order.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.BalanceApi;
import com.syrivel.im.api.UserInfoApi;
import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.BalanceUserView;

public class WalletPresenter2 extends ApiPresenter<BalanceUserView> {
    public WalletPresenter2(BalanceUserView balanceUserView) {
        super(balanceUserView);
    }

    /**
     * Passes the UserEntity to showUserInfo on success. A failure calls nothing on the view.
     */
    public void loadUserProfile() {
        UserInfoApi userInfoApi = getRetrofit().create(UserInfoApi.class);
        userInfoApi.loadUserInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UserEntity, HttpDataEntity<UserEntity>>(WalletPresenter2.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(UserEntity entity) {
                        super.checkEmptyList(entity);
                        // Runs on the main thread because of observeOn, so the view can update its
                        // widgets directly.
                        getView().showUserInfo(entity);
                    }
                });
    }

    /**
     * Passes the BalanceEntity to showBalance on success. No loading indicator is involved and a
     * failure calls nothing on the view.
     */
    public void loadWallet() {
        BalanceApi balanceApi = getRetrofit().create(BalanceApi.class);
        balanceApi.getBalance()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BalanceEntity, HttpDataEntity<BalanceEntity>>(WalletPresenter2.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(BalanceEntity entity) {
                        super.checkEmptyList(entity);
                        getView().showBalance(entity);
                    }
                });
    }
}
