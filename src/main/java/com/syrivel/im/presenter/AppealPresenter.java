/*
 * Submits a ban appeal, made of a description and an images string, through
 * BanAppealApi.getBanAppealIndex and shows the returned AppealDetailsEntity on the
 * AppealDetailsView. Network work runs on the io scheduler and the reply is delivered on the main
 * thread, so showAppealDetails is called on the UI thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.BanAppealApi;
import com.syrivel.im.entity.AppealDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.AppealDetailsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppealPresenter extends ApiPresenter<AppealDetailsView> {
    public AppealPresenter(AppealDetailsView baseView) {
        super(baseView);
    }

    /**
     * images goes to the API as one String exactly as given; this method does no encoding or
     * joining of its own, and a failed submission gets no view callback.
     */
    public void submitAppeal(String description, String images){
        getRetrofit().create(BanAppealApi.class)
                .getBanAppealIndex(description, images)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<AppealDetailsEntity, HttpDataEntity<AppealDetailsEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(AppealDetailsEntity appealDetailsEntity) {
                        super.checkEmptyList(appealDetailsEntity);
                        getView().showAppealDetails(appealDetailsEntity);
                    }
                });
    }
}
