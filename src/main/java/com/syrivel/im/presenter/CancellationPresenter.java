/*
 * Presenter for the account cancellation screen. It calls LogoutApi.logout under a loading
 * indicator and passes the returned CancellationEntity to CancellationView on the main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.LogoutApi;
import com.syrivel.im.entity.CancellationEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.CancellationView;

public class CancellationPresenter extends ApiPresenter<CancellationView> {
    public CancellationPresenter(CancellationView cancellationView) {
        super(cancellationView);
    }

    public void loadCancellation() {
        // setBaseView must have run first, since the indicator is shown through getBaseView() with
        // no null check.
        getBaseView().showLoading();
        LogoutApi logoutApi = getRetrofit().create(LogoutApi.class);
        logoutApi.logout()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<CancellationEntity, HttpDataEntity<CancellationEntity>>(CancellationPresenter.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        getBaseView().dismissLoading();
                        return false;
                    }

                    @Override
                    public void checkEmptyList(CancellationEntity entity) {
                        super.checkEmptyList(entity);
                        // The indicator is dismissed before the entity is shown. isErrorHandled
                        // dismisses it on failure, so it is cleared on either outcome.
                        getBaseView().dismissLoading();
                        getView().showCancellation(entity);

                    }
                });
    }
}
