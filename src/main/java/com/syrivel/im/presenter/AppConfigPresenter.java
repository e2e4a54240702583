/*
 * Fetches the app settings from HomeApi.loadAppSetting and hands the resulting AppConfig to the
 * AboutView. The request runs on an RxJava io thread and the reply is observed on the Android main
 * thread, so showAppConfig runs on the UI thread after the base observer's checkEmptyList step.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.HomeApi;
import com.syrivel.im.entity.AppConfig;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.AboutView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppConfigPresenter extends ApiPresenter<AboutView> {
    public AppConfigPresenter(AboutView baseView) {
        super(baseView);
    }

    /**
     * The Subscription returned by subscribe is not kept here, and a second call simply starts
     * another request.
     */
    public void loadAppConfig() {
        getRetrofit().create(HomeApi.class)
                .loadAppSetting()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<AppConfig, HttpDataEntity<AppConfig>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(AppConfig appConfig) {
                        super.checkEmptyList(appConfig);
                        getView().showAppConfig(appConfig);
                    }
                });
    }
}
